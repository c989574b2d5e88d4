package top.torrovio.foundation.widget.selector;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.base.entity.ProcessEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagSelectorTest {

    @Test
    public void twoEntriesShowTwoTagsAndTheSecondCanBePicked() {
        TagSelector selector = new TagSelector(RuntimeEnvironment.getApplication());
        List<ItemEntity> entries = new ArrayList<>();
        entries.add(new ProcessEntity.RepairPayTypeListBean(1, "有偿", 1));
        entries.add(new ProcessEntity.RepairPayTypeListBean(2, "无偿", 2));
        selector.init(entries);
        assertEquals(2, selector.getChildCount());
        selector.getChildAt(1).performClick();
        assertEquals("无偿", selector.getSelectedItem().getName());
    }
}
