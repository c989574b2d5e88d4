/*
 * Shows that TagSelector draws one tag per entry and reports the one clicked. It also shows that
 * ItemSelector, which contains a TagSelector, leaves both tags of a two-entry list visible. The
 * entries are ProcessEntity pay-type beans used as ItemEntity.
 */
package top.torrovio.foundation.widget.selector;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagSelectorTest {

    private static List<ItemEntity> twoEntries() {
        List<ItemEntity> entries = new ArrayList<>();
        entries.add(new ProcessEntity.RepairPayTypeListBean(1, "有偿", 1));
        entries.add(new ProcessEntity.RepairPayTypeListBean(2, "无偿", 2));
        return entries;
    }

    @Test
    public void twoEntriesShowTwoTagsAndTheSecondCanBePicked() {
        TagSelector selector = new TagSelector(RuntimeEnvironment.getApplication());
        selector.init(twoEntries());
        // One child view per entry.
        assertEquals(2, selector.getChildCount());
        // Clicking child 1 selects the second entry.
        selector.getChildAt(1).performClick();
        assertEquals("无偿", selector.getSelectedItem().getName());
    }

    @Test
    public void itemSelectorWithTwoEntriesShowsBoth() {
        ItemSelector row = new ItemSelector(RuntimeEnvironment.getApplication());
        row.setAndInitData(twoEntries(), "支付方式");
        TagSelector selector = row.findViewById(R.id.tag_selector);
        // Neither tag of a two-entry list may be hidden.
        assertEquals(View.VISIBLE, selector.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, selector.getChildAt(1).getVisibility());
    }
}
