package top.torrovio.feature.community.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TroubleShootDetailsAdapterTest {

    @Test
    public void tracksAreBoundBelowTheHeader() {
        TroubleshootDetailsEntity entity = new Gson().fromJson("{\"trackRecordList\":["
                + "{\"content\":\"Valve replaced\",\"trackRecordCtDateStr\":\"2026-12-01\"},"
                + "{\"content\":\"Leak checked\",\"trackRecordCtDateStr\":\"2026-12-02\"}]}", TroubleshootDetailsEntity.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TroubleShootDetailsAdapter adapter = new TroubleShootDetailsAdapter(entity.getTrackRecordList());
        adapter.addHeaderView(new TextView(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();

        assertEquals(3, adapter.getItemCount());
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2026-12-02", ((TextView) second.findViewById(R.id.date)).getText().toString());
        assertEquals("Leak checked", ((TextView) second.findViewById(R.id.content)).getText().toString());
    }
}
