/*
 * Feeds ProcessContainer a process form parsed from FORM and reads getBody. FORM has one task
 * outcome, in which the remark is required and the repair kind optional. With the remark empty,
 * getBody returns null. Once text is typed, the body carries taskDefId and repairKindId at the top
 * level and the remark and outId inside a taskOut map. A repairKindId of 0 counts as nothing
 * picked, so the body then has no repairKindId.
 */
package top.torrovio.base.widget.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.widget.WordLimitEditText;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessContainerTest {

    /**
     * The single taskOutList entry decides which fields show and which must be filled;
     * repairKindId 2 matches the second repairKindList value.
     */
    private static final String FORM = "{\"taskDefId\":\"def1\",\"repairKindId\":2,\"repairTypeTree\":[],"
            + "\"repairPayTypeList\":[{\"id\":1,\"name\":\"有偿\",\"valueInt\":1},{\"id\":2,\"name\":\"无偿\",\"valueInt\":2}],"
            + "\"repairKindList\":[{\"valueInt\":1,\"name\":\"水\"},{\"valueInt\":2,\"name\":\"电\"}],"
            + "\"taskOutList\":[{\"id\":5,\"outId\":\"flow1\",\"outName\":\"完成\",\"targetTaskDefId\":\"def2\","
            + "\"visiblePropertyList\":[{\"required\":true,\"propertyId\":\"remark\"},{\"required\":false,\"propertyId\":\"repairKindId\"}]}]}";

    @Test
    public void handleFormSendsRemarkInTaskOutAndRefusesItEmpty() {
        BaseContentProvider.context = RuntimeEnvironment.getApplication();
        ProcessContainer container = new ProcessContainer(RuntimeEnvironment.getApplication());
        container.setTabStrips(new Gson().fromJson(FORM, ProcessEntity.class), null);
        // Null is the refusal here, because the required remark is still empty.
        assertNull(container.getBody());

        EditText remark = ((WordLimitEditText) container.findViewById(top.torrovio.foundation.R.id.word_edit)).getEditText();
        remark.setText("已修好");
        Map<String, Object> body = container.getBody();
        // Outcome fields are nested under taskOut, apart from the form-level fields checked below.
        Map<?, ?> taskOut = (Map<?, ?>) body.get("taskOut");
        assertEquals("已修好", taskOut.get("remark"));
        assertEquals("flow1", taskOut.get("outId"));
        assertEquals(2, body.get("repairKindId"));
        assertEquals("def1", body.get("taskDefId"));
    }

    @Test
    public void handleFormWithNoRepairKindPickedSendsNone() {
        BaseContentProvider.context = RuntimeEnvironment.getApplication();
        ProcessContainer container = new ProcessContainer(RuntimeEnvironment.getApplication());
        // Only the preselected kind changes: 0 matches no repairKindList value.
        container.setTabStrips(new Gson().fromJson(FORM.replace("\"repairKindId\":2", "\"repairKindId\":0"), ProcessEntity.class), null);
        ((WordLimitEditText) container.findViewById(top.torrovio.foundation.R.id.word_edit)).getEditText().setText("已修好");
        assertNull(container.getBody().get("repairKindId"));
    }
}
