/*
 * Checks two BaseQuickAdapter subclasses inside a RecyclerView that Robolectric really lays out.
 * Each test parses its data from JSON with Gson, hands it to the adapter and calls show. show adds
 * one header view and lays the list out at 720 by 1280 px, so adapter position 0 is the header and
 * data row i sits at adapter position i + 1. The first test reads a track row's bound text views.
 * The second attaches a child-click listener and checks that it receives the data position, not
 * the adapter position.
 */
package top.torrovio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.community.adapter.TroubleShootDetailsAdapter;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;
import top.torrovio.zhengzhiquality.adpater.TaskAssignmentAdapter;
import top.torrovio.zhengzhiquality.entity.TaskAssignmentItemEntity;

/**
 * The app's list adapters on the 2.x adapter: rows bound from the data, below a header, and the
 * row's child views reporting their clicks with the data position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListAdaptersTest {

    @Test
    public void tracksAreBoundBelowTheHeader() {
        // Only trackRecordList is given, and its two records become data rows 0 and 1.
        TroubleshootDetailsEntity entity = new Gson().fromJson("{\"trackRecordList\":["
                + "{\"content\":\"Valve replaced\",\"trackRecordCtDateStr\":\"2026-12-01\"},"
                + "{\"content\":\"Leak checked\",\"trackRecordCtDateStr\":\"2026-12-02\"}]}", TroubleshootDetailsEntity.class);
        TroubleShootDetailsAdapter adapter = new TroubleShootDetailsAdapter(entity.getTrackRecordList());
        RecyclerView list = show(adapter);

        // Two tracks plus the header make three adapter items.
        assertEquals(3, adapter.getItemCount());
        // Adapter position 2 is the second track (data index 1) because the header holds position
        // 0.
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("2026-12-02", ((TextView) second.findViewById(top.torrovio.feature.R.id.date)).getText().toString());
        assertEquals("Leak checked", ((TextView) second.findViewById(top.torrovio.feature.R.id.content)).getText().toString());
    }

    @Test
    public void taskRowsReportTheirDeleteClickWithTheDataPosition() {
        List<TaskAssignmentItemEntity> tasks = new Gson().fromJson("[{\"id\":7,\"taskName\":\"Lobby\",\"problemNum\":\"3\",\"compRate\":\"50%\"},"
                + "{\"id\":8,\"taskName\":\"Garage\",\"problemNum\":\"1\",\"compRate\":\"100%\"}]",
                new TypeToken<List<TaskAssignmentItemEntity>>() { }.getType());
        TaskAssignmentAdapter adapter = new TaskAssignmentAdapter(tasks);
        List<String> clicks = new ArrayList<>();
        // Records each click as view id, "@", task id, looked up through getItem(position).
        // Passing adapter position 2 for the second task would run past the two-item list, so only
        // the data position 1 yields id 8.
        adapter.setOnItemChildClickListener((a, view, position) ->
                clicks.add(view.getId() + "@" + ((TaskAssignmentItemEntity) a.getItem(position)).getId()));
        RecyclerView list = show(adapter);

        View garage = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Garage", ((TextView) garage.findViewById(top.torrovio.zhengzhiquality.R.id.name)).getText().toString());
        // Clicking the edit child and then the whole row must both report task 8, in that order.
        garage.findViewById(top.torrovio.zhengzhiquality.R.id.edit).performClick();
        garage.performClick();
        assertEquals(List.of(top.torrovio.zhengzhiquality.R.id.edit + "@8", top.torrovio.zhengzhiquality.R.id.item_root + "@8"), clicks);
    }

    /** The adapter in a laid-out list below one header view, as the screens show it. */
    private static RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The header goes in before the adapter is attached, so the first layout already places it
        // at position 0.
        adapter.addHeaderView(new TextView(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An exact measure and layout gives the visible rows view holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Runs posted main-thread work so binding has finished before the test reads views.
        ShadowLooper.idleMainLooper();
        return list;
    }
}
