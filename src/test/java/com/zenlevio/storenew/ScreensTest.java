/*
 * Every screen is built through Robolectric's full start-up, against the stub server set up by
 * AppTest, so any screen that throws while opening fails the test. The splash and profile checks
 * also assert where navigation leads.
 */
package com.zenlevio.storenew;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each screen opens without a crash. */
public class ScreensTest extends AppTest {

    @Test
    public void splashWithNoUserOpensLogin() {
        // With no logged-in user, the splash's next started intent targets LoginActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void everyScreenOpens() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        Robolectric.buildActivity(SignUpActivity.class).setup();
        Robolectric.buildActivity(UserInfo_Activity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title is read only after the main looper has run its queued work, because the
        // profile menu item changes the title.
        shadowOf(main).clickMenuItem(R.id.action_profile);
        shadowOf(main.getMainLooper()).idle();
        assertEquals("  My Profile", main.getTitle().toString());
        // Each screen gets the intent extras it reads, such as section, book and topic ids.
        Robolectric.buildActivity(Comment_Activity.class, new Intent()
                .putExtra("sectionid", "11").putExtra("Bookid", "7").putExtra("Exercise", "Reading")
                .putExtra("Conceptname", "The heart")).setup();
        Robolectric.buildActivity(HeadingComent_Activity.class, new Intent()
                .putExtra("Bookid", "7").putExtra("Sectionid", "11").putExtra("Topicid", "501")
                .putExtra("TopicName", "Heart sounds")).setup();
        Robolectric.buildActivity(Activity_AddCaption.class, new Intent().putExtra("selectionoption", "3")).setup();
        Robolectric.buildActivity(Activity_ShowImages.class, new Intent().putExtra("imagepath", server.baseUrl() + "uploads/none.png")).setup();
    }
}
