/*
 * Stores one OfflineTable record through the DataRepository singleton under the offlineInspection
 * table name and reads it back with getObservable. Results reach the Callback asynchronously, so
 * the test re-queries up to 100 times, sleeping 50 ms and idling the main looper each round, until
 * a non-empty list arrives. It then checks that the device id, image list and inspection item came
 * back intact.
 */
package top.torrovio.foundation.datasource.db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import top.torrovio.foundation.datasource.db.entity.Inspection;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryTest {

    @Test
    public void offlineRecordIsStoredAndReadBack() throws Exception {
        DataRepository repository = DataRepository.getInstance();
        repository.init(RuntimeEnvironment.getApplication());
        OfflineTable record = new OfflineTable();
        record.setDeviceId(12);
        record.setType(2);
        record.setImgList(Collections.singletonList("http://files/a.png"));
        record.setInfoItemList(Collections.singletonList(new Inspection(3, 4, "Pressure", true, "normal")));
        // The write is not awaited; the polling loop below absorbs any delay before the row is
        // readable.
        repository.insertOne("offlineInspection", record);

        // Starts as an empty list so the loop condition holds before any answer has come.
        AtomicReference<List<OfflineTable>> read = new AtomicReference<>(Collections.emptyList());
        for (int i = 0; i < 100 && read.get().isEmpty(); i++) {
            repository.getObservable("offlineInspection", null, new DataRepository.Callback<List<OfflineTable>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(List<OfflineTable> data) {
                    // Several queries may answer; the last one to call back wins.
                    read.set(data);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Turns a query error into an assertion failure.
                    throw new AssertionError(throwable);
                }
            });
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one row shows the insert stored the record once.
        assertEquals(1, read.get().size());
        OfflineTable row = read.get().get(0);
        assertEquals(12, row.getDeviceId());
        assertEquals("http://files/a.png", row.getImgList().get(0));
        assertEquals("Pressure", row.getInfoItemList().get(0).getItemName());
    }
}
