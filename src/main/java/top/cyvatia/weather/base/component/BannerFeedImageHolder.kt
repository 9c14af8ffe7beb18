/*
 * Binds one banner picture and runs a drag-and-pinch preview over it. On touch start a snapshot of
 * the image goes into a cover ImageView placed on the window's decor view at the image's position,
 * and the image itself is hidden. Touch events then move and scale the cover. On touch end an
 * animation brings the cover back to the image's position and size, removes the cover and shows
 * the image again. animator and finalScale are shared between these callbacks, so a new gesture
 * ends a running return animation first.
 */
package top.cyvatia.weather.base.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.SinglePicInfo
import top.cyvatia.weather.databinding.BannerItemImageBinding
import top.prinetec.base.component.castToBaseActivity
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadImg

class BannerFeedImageHolder(parent: ViewGroup, var onItemDoubleClick: ((Int) -> Unit)?) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_item_image, parent, false)
    ) {

    private val binding = BannerItemImageBinding.bind(itemView)

    /**
     * current image.
     */
    private var data: SinglePicInfo? = null
    /**
     * The animator is created on the first touch end and reused after that. Ending it while it
     * runs jumps to its last frame and fires the end listener, which restores the image.
     */
    var animator: ValueAnimator? = null
    /**
     * This is the product of every scale factor received since the last reset: factors 1.2 then
     * 1.5 give 1.8. It goes back to 1 only when the return animation ends.
     */
    var finalScale: Float = 1.0f


    init {
        binding.image.setCallback(object : BannerImageCallback {
            override fun onViewRemoved() {
                animator?.end()
            }

            override fun onTouchStart() {
                LogUtil.logI("showShortToast", "onTouchStart ")
                if (animator != null) {
                    animator!!.end()
                }
                // The cover shows the image's drawing cache bitmap, so caching stays on until the
                // return animation ends. Without a bitmap no cover is made, and the later event
                // and touch-end callbacks do nothing.
                binding.image.isDrawingCacheEnabled = true
                val bitmap = binding.image.drawingCache ?: return

                val window = itemView.context.castToBaseActivity().window
                val cover = ImageView(itemView.context)
                coverHolder = WeakReference(cover)
                cover.layoutParams = ViewGroup.LayoutParams(
                    binding.image.width,
                    binding.image.height
                )
                cover.setImageBitmap(bitmap)

                val location = IntArray(2)

                // Window coordinates are used as positions inside the decor view, so the cover
                // starts exactly over the image.
                binding.image.getLocationInWindow(location)

                cover.x = location[0].toFloat()
                cover.y = location[1].toFloat()

                (window.decorView as ViewGroup).addView(cover)

                // INVISIBLE rather than GONE keeps the item's size in the layout while the cover
                // stands in for it.
                binding.image.visibility = View.INVISIBLE
            }

            override fun onEvent(dx: Float, dy: Float, scale: Double) {
                LogUtil.logI("showShortToast", "onEvent $dx $dy $scale")
                // dx and dy are added to the current position, so they are treated as deltas since
                // the previous event.
                val cover = coverHolder?.get() ?: return

                cover.x = cover.x + dx
                cover.y = cover.y + dy

                finalScale *= scale.toFloat()

                cover.scaleX = finalScale
                cover.scaleY = cover.scaleX
            }

            override fun onSingleTap(): Boolean {
                return true
            }

            override fun doubleClick(): Boolean {
                // The adapter position is passed on as reported, including
                // RecyclerView.NO_POSITION when the holder has none.
                onItemDoubleClick?.invoke(this@BannerFeedImageHolder.adapterPosition)
                return true
            }

            var coverHolder: WeakReference<ImageView>? = null
            override fun onTouchEnd() {
                LogUtil.logI("showShortToast", "onTouchEnd")
                val cover = coverHolder?.get() ?: return

                val window = itemView.context.castToBaseActivity().window
                if (animator == null) {
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f)
                }

                animator!!.duration = 250

                // The image's current window position is the target the cover returns to. x and y
                // below keep the point where the cover was released.
                val location = IntArray(2)
                binding.image.getLocationInWindow(location)

                val x = cover.x
                val y = cover.y

                animator?.interpolator = OvershootInterpolator(0.5f)
                // The reused animator drops the previous gesture's listeners and cover.
                animator?.removeAllUpdateListeners()
                animator?.removeAllListeners()

                // value runs from 1 to 0. At 1 the cover is where it was released, at finalScale;
                // at 0 it is over the image at scale 1. For example, finalScale 2 gives a scale of
                // 1.5 at value 0.5. The overshoot interpolator briefly carries value past 0.
                animator?.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    cover.scaleX = 1f + (finalScale - 1f) * value
                    cover.scaleY = cover.scaleX
                    cover.x = location[0] + (x - location[0]) * value
                    cover.y = location[1] + (y - location[1]) * value
                }

                animator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // This listener undoes touch start: it shows the image, resets the scale,
                    // detaches and forgets the cover, and releases the cache.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.image.visibility = View.VISIBLE
                        finalScale = 1.0f
                        coverHolder?.get()?.let { (window.decorView as ViewGroup).removeView(it) }
                        coverHolder = null
                        // The cover drew the drawing cache until now: only then is it released.
                        binding.image.isDrawingCacheEnabled = false
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                animator!!.start()
            }
        })
    }

    fun bind(pic: SinglePicInfo) {
        data = pic
        // With no URL the error panel shows warningInfo and the loading indicator is hidden.
        // Otherwise the error panel is hidden while the picture loads.
        if (pic.url.isNullOrBlank()) {
            ViewUtil.visible(binding.error)
            ViewUtil.gone(binding.loading)
            binding.tvError.text = pic.warningInfo
            binding.image.loadImg("")
        } else {
            ViewUtil.gone(binding.error)
            ViewUtil.visible(binding.loading)
            binding.image.loadImg(pic.url)
        }
    }
}
