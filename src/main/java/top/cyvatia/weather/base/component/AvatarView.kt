/*
 * Shows a user's avatar in a frame with rounded corners and decides what a tap on it does. By
 * default the caller supplies the user and an optional delegate through bindUser. When the first
 * attribute of the AvatarView styleable is true, the view instead binds the session user on attach
 * and rebinds on each UserEvent until it is detached. Every bind goes through bindUser, which then
 * lets applyClick pick the click behavior.
 */
package top.cyvatia.weather.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import user.AvatarDelegate
import account.UserEvent
import account.UserSession
import login.LoginDialogs
import profile.ProfileNavigator
import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.UserInfo
import top.prinetec.base.message.Notify
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.getSecondaryColor
import top.prinetec.base.util.loadImg
import top.prinetec.base.view.CircleImageView
import top.prinetec.base.view.RectFrameLayout

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * if this is false, using [bindUser] to set.
     * else, shows the logged-in user and follows user updates.
     */
    private var isMe = false

    private val avatarClickListener = OnClickListener {
        CommonUtil.ifNotNull(delegate, userInfo) {
            delegate?.onAvatarClick(userInfo, userInfo?.mainUserId!!)
        }
    }

    /**
     * Property initializers run in textual order, so imageView must be created before
     * rectFrameLayout adds it as a child.
     */
    private val imageView: CircleImageView = CircleImageView(context).apply {
        setBackgroundColor(context.getColor(R.color.colorCardBackground2))
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        borderColor = ViewUtil.withAlpha(context.getSecondaryColor(), 0.6f)
        borderWidth = ViewUtil.getPx(1).toInt()
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val rectFrameLayout: RectFrameLayout = RectFrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this@AvatarView.addView(this)

        addView(imageView)
    }

    /**
     * The tint is applied once here, and the drawable is shared by every bind whose avatar is null
     * or blank.
     */
    private val defaultAvatarDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_no_user)!!.apply {
        setTint(context.getSecondaryColor())
    }

    /**
     * This block runs before the userInfo, delegate and observer initializers below, which then
     * reset the first two to null again; bindUser(null) here only sets the default image and the
     * click state.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AvatarView)
            // attribute 0 of the AvatarView styleable sets isMe
            isMe = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }

        bindUser(null)
    }

    var userInfo: UserInfo? = null

    var delegate: AvatarDelegate? = null

    /**
     * Since delegate defaults to null, a rebind without one, such as the one the observer makes,
     * drops any delegate set earlier.
     */
    fun bindUser(userInfo: UserInfo?, delegate: AvatarDelegate? = null) {
        val avatar = userInfo?.avatar
        if (avatar.isNullOrBlank()) {
            imageView.setImageDrawable(defaultAvatarDrawable)
        } else {
            imageView.loadImg(avatar)
        }

        this.delegate = delegate
        this.userInfo = userInfo

        applyClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isMe) {
            // This is a plain let, not ?.let, so with no session user it still calls
            // bindUser(null) and shows the default avatar.
            UserSession.userDTO?.userInfo.let {
                bindUser(it)
            }
            Notify.getTopic(UserEvent::class.java).observeForever(observer)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Notify.getTopic(UserEvent::class.java).removeObserver(observer)
    }

    private fun applyClick() {
        if (isMe) {
            // userInfo and the login state are read when the tap happens, so later rebinds take
            // effect without replacing this listener.
            imageView.setOnClickListener {
                if (UserSession.isLogin()) {
                    ProfileNavigator.openProfile(context, userInfo, UserSession.userId!!)
                } else {
                    LoginDialogs.show(context, ViewUtil.getActivityFragmentManager(context))
                }
            }
        } else {
            // The delegate listener is attached only when both delegate and userInfo are set;
            // otherwise taps are disabled.
            if (delegate == null || userInfo == null) {
                imageView.setOnClickListener(null)
                imageView.isClickable = false
            } else {
                imageView.setOnClickListener(avatarClickListener)
            }
        }
    }

    /**
     * A null event is skipped, while an event whose user is null rebinds to the default avatar.
     */
    private val observer: Observer<UserEvent> = Observer {
        it ?: return@Observer
        bindUser(it.user?.userInfo)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The radius is half the measured width, so a square view gets fully rounded corners.
        rectFrameLayout.setRadius(measuredWidth / 2f)
    }
}
