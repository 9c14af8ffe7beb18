/*
 * Drives the gallery screen through Robolectric against the test server. It covers opening after
 * the device login, a login that fails with the server down, the login prompt's mail entry, and
 * uploading a picked image to the post screen. createGallery builds the activity from an intent
 * that names its class, and loadingShown reads the loading views. openGalleryFeed combines the two
 * into the path each feed test walks: create, check loading, bring the activity to the screen,
 * wait for the feed, check the tabs. Each class starts the server first.
 */
package top.cyvatia.weather.gallery

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.gallery.feed.MainFeedFragment
import top.cyvatia.weather.gallery.login.EmailLoginFragment
import top.cyvatia.weather.gallery.login.PromptLoginFragment
import top.cyvatia.weather.gallery.post.PicPostFragment
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.weather.startWeather
import top.prinetec.base.component.HolderActivity
import java.io.File

// The gallery is reached by an intent that names it, once the weather screen has started (it runs the device login).

private val app get() = RuntimeEnvironment.getApplication()

/** Creates the gallery from an intent naming it; the test moves it on to the screen. */
private fun createGallery(): ActivityController<GalleryActivity> {
  // The class is named by a string, so the assert below checks the manifest registration:
  // resolveActivity returns null when nothing matches.
  val intent = Intent().setClassName(app, "top.cyvatia.weather.gallery.GalleryActivity")
  assertNotNull("GalleryActivity is not registered", app.packageManager.resolveActivity(intent, 0))
  // Only create() runs here, so the loading views can be checked before start and resume.
  return Robolectric.buildActivity(GalleryActivity::class.java, intent).create()
}

/**
 * Both the progress bar and its text must be VISIBLE. Either one hidden counts as not loading.
 */
private fun loadingShown(activity: Activity) =
  activity.findViewById<View>(R.id.progress_bar).visibility == View.VISIBLE &&
    activity.findViewById<View>(R.id.tv_loading).visibility == View.VISIBLE

/** Opens the gallery and waits for its feed; checks the loading view before the login answer and the tabs after. */
private fun openGalleryFeed(): ActivityController<GalleryActivity> {
  val controller = createGallery()
  val activity = controller.get()
  // Checked right after create, before any login answer can arrive.
  assertTrue(loadingShown(activity))
  controller.start().resume().visible()
  // Waits first for a resumed MainFeedFragment, then for the loading view to go. The tabs are read
  // only after both.
  TestApp.waitFor { activity.supportFragmentManager.fragments.any { it is MainFeedFragment && it.isResumed } }
  TestApp.waitFor { !loadingShown(activity) }
  val texts = TestApp.visibleTexts(activity.window.decorView)
  // The collected texts are the failure message, so a failure shows what was on screen.
  assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.tab_recommend), app.getString(R.string.tab_cities))))
  return controller
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GalleryOpenTest {
  @Test
  fun galleryWaitsForTheDeviceLoginThenShowsTheFeedAlsoTheSecondTime() {
    TestApp.startServer()
    startWeather()
    // The first gallery is fully destroyed before a second one opens. The second opening must also
    // reach the feed.
    openGalleryFeed().pause().stop().destroy()
    openGalleryFeed()
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GalleryLoginFailedTest {
  @Test
  fun serverDownHidesTheLoadingAndTellsTheLoginFailed() {
    TestApp.startServer()
    // Started then stopped, so nothing answers at the server's address.
    TestApp.stopServer()
    val weather = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
    // Waits until the weather screen shows its error view, so the gallery opens after a failed
    // login.
    TestApp.waitFor { weather.findViewById<View>(R.id.container_error).isShown }
    val gallery = createGallery().start().resume().visible().get()
    TestApp.waitFor { !loadingShown(gallery) }
    // The latest toast must equal the literal, and no feed fragment may have been added.
    assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
    assertFalse(gallery.supportFragmentManager.fragments.any { it is MainFeedFragment })
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GalleryLoginPromptTest {
  @Test
  fun promptMailEntryOpensTheMailLoginWhoseBackButtonReturns() {
    TestApp.startServer()
    val gallery = createGallery().start().resume().visible().get()
    // single() also asserts that exactly one prompt fragment exists.
    val prompt = gallery.supportFragmentManager.fragments.filterIsInstance<PromptLoginFragment>().single()
    assertTrue(prompt.dialog!!.isShowing)
    prompt.requireView().findViewById<View>(R.id.container_mail).performClick()
    // The dialog may already be null after dismissal, hence the != true test.
    TestApp.waitFor { prompt.dialog?.isShowing != true }

    // The mail login is hosted in a HolderActivity. The test builds that activity from the started
    // intent.
    val intent = shadowOf(gallery).nextStartedActivity
    assertEquals(HolderActivity::class.java.name, intent.component!!.className)
    val holder = Robolectric.buildActivity(HolderActivity::class.java, intent).setup().get()
    val mail = holder.supportFragmentManager.fragments.filterIsInstance<EmailLoginFragment>().single()
    assertTrue(app.getString(R.string.login_email_title) in TestApp.visibleTexts(holder.window.decorView))
    mail.requireView().findViewById<View>(R.id.back).performClick()
    // The back button in the mail login finishes its host.
    assertTrue(holder.isFinishing)
  }
}

/** Serves the picked picture as a picker's content Uri does (the stream itself is registered on the resolver). */
class PickedImageProvider : ContentProvider() {
  /**
   * Returns true so the provider counts as created. The other methods do nothing because the test
   * needs only the authority and the image/jpeg type.
   */
  override fun onCreate() = true
  override fun getType(uri: Uri) = "image/jpeg"
  override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
  override fun insert(uri: Uri, values: ContentValues?) = null
  override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
  override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class GalleryUploadTest {
  @Test
  fun uploadPicksAnImageAndOpensThePostScreenWithItsPreview() {
    TestApp.startServer()
    startWeather()
    val gallery = openGalleryFeed().get()
    gallery.findViewById<View>(R.id.btn_upload).performClick()
    // Keeps the picker intent with its request code, so receiveResult below routes the answer back
    // to the same request.
    val picker = shadowOf(gallery).nextStartedActivityForResult.intent
    assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
    assertEquals("image/*", picker.type)

    val file = File(app.cacheDir, "picked.jpg")
    // A 400x300 blue JPEG is written to the cache directory. The registered stream reads from this
    // file.
    file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
      .compress(Bitmap.CompressFormat.JPEG, 90, it) }
    // Registers the "picked.images" authority used by the Uri below.
    Robolectric.buildContentProvider(PickedImageProvider::class.java).create("picked.images")
    val picked = Uri.parse("content://picked.images/picked.jpg")
    // The supplier opens a new stream of the file each time the resolver asks.
    shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { file.inputStream() }
    // Delivers RESULT_OK with the picked Uri, as a picker would.
    shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))

    val intent = shadowOf(gallery).nextStartedActivity
    assertEquals(HolderActivity::class.java.name, intent.component!!.className)
    val holder = Robolectric.buildActivity(HolderActivity::class.java, intent).setup().get()
    // The post screen must be the holder's only fragment.
    assertTrue(holder.supportFragmentManager.fragments.single() is PicPostFragment)
    // The spinner over the picture goes once the picture is compressed; the picture shows under it.
    TestApp.waitFor { holder.findViewById<View>(R.id.pb_img).visibility == View.GONE }
    // Waited after the spinner, so the preview is checked once compression has finished.
    TestApp.waitFor { holder.findViewById<ImageView>(R.id.iv_post).drawable != null }
  }
}
