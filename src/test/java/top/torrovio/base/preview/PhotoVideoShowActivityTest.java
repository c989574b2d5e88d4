/*
 * Starts PhotoVideoShowActivity with a JSON SOURCES extra of three entries and start index 1, then
 * inspects the pager. The entry of type 9 is dropped, which leaves two pages, and index 1 selects
 * the second of them. The title bar then reads 2/2, and that page's fragment holds an image
 * preview view.
 */
package top.torrovio.base.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import top.torrovio.base.R;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.utils.BaseContentProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoVideoShowActivityTest {

    @Test
    public void imageSourcesBecomePagesSkippingUnknownTypes() {
        // BaseContentProvider.context is static shared state and is set before the activity is
        // built.
        BaseContentProvider.context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoShowActivity.class)
                .putExtra(PhotoVideoShowActivity.SOURCES, "{\"index\":1,\"sources\":["
                        + "{\"url\":\"file:///a.png\",\"type\":1},{\"url\":\"x\",\"type\":9},"
                        + "{\"url\":\"file:///b.png\",\"type\":1}]}");
        PhotoVideoShowActivity activity = Robolectric.buildActivity(PhotoVideoShowActivity.class, intent).setup().get();
        // Lets posted work such as fragment attachment run before views are read.
        ShadowLooper.idleMainLooper();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Three sources minus the one of unknown type leave two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        NavigatorTitleBar titleBar = activity.findViewById(R.id.title_bar);
        // Child 1 of the title bar holds the position text: page index 1 of two reads as 2/2.
        assertEquals("2/2", ((TextView) titleBar.getChildAt(1)).getText().toString());
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertNotNull(page.requireView().findViewById(R.id.image_preview));
    }
}
