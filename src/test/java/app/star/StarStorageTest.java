/*
 * Robolectric tests of how starred scans persist: a DataStore of StarData kept as JSON in the
 * app's files directory. The tests write and read the data back through a fresh store, remove one
 * entry through ScanRepository, and read a corrupt file as an empty list. Kotlin suspend calls are
 * driven from Java through run(), which blocks in runBlocking and hands each lambda the
 * continuation it must pass on. newStore() builds a new, separate store on every call over the
 * same file. A read from a second store therefore proves the data reached the file.
 */
package app.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.FragmentActivity;

import app.qrcode2.ScanRepository;
import datastore.DataStoreHolder;
import datastore.DataStoreSerializer;
import datastore.DataStoreInitializer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import kotlinx.coroutines.CoroutineScopeKt;

@RunWith(RobolectricTestRunner.class)
public class StarStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked: T must match what the suspend call returns, or a ClassCastException
     * surfaces at the caller's assignment. runBlocking blocks the test thread until the block
     * completes.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    // A store built as ScanRepository builds its own, over <filesDir>/datastore/star_data.json.
    private DataStore<StarData> newStore() {
        return new DataStoreHolder<StarData>(new DataStoreSerializer<>(new StarData()), DataStoreInitializer.INSTANCE,
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())).getValue(context, null);
    }

    private static List<StarContent> read(DataStore<StarData> store) throws InterruptedException {
        // first() suspends until the data flow emits once, giving the current contents. With no
        // file, that is the serializer's default StarData.
        StarData data = run((scope, cont) -> FlowKt.first(store.getData(), cont));
        return data.contentList;
    }

    @Test
    public void savedItemsSurviveInTheFileForANewStore() throws Exception {
        StarContent item = new StarContent("id-1", "WIFI:S:home;;", 42L);
        DataStore<StarData> first = newStore();
        // The update ignores the old data and replaces it with a one-item list. runBlocking
        // returns only after the write is done, so the read below sees it.
        run((scope, cont) -> first.updateData((data, c) -> new StarData(Collections.singletonList(item)), cont));

        // A second store over the same file must find the item, which shows it went to disk. The
        // list comparison needs StarContent to compare by value.
        assertEquals(Collections.singletonList(item), read(newStore()));
        File file = new File(context.getFilesDir(), "datastore/star_data.json");
        // The exact JSON fixes the field names and their order, datetime as a bare number, and
        // contentType SCANNED_RESPONSE for a StarContent built with three arguments.
        assertEquals("{\"contentList\":[{\"uuid\":\"id-1\",\"content\":\"WIFI:S:home;;\",\"datetime\":42,\"contentType\":\"SCANNED_RESPONSE\"}]}",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void repositoryRemovesOnlyTheGivenUuid() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // saveScan returns the uuid of the scan it stored. That uuid is the key removeScan takes.
        String kept = run((scope, cont) -> ScanRepository.INSTANCE.saveScan(activity, "kept", cont));
        String removed = run((scope, cont) -> ScanRepository.INSTANCE.saveScan(activity, "removed", cont));
        run((scope, cont) -> ScanRepository.INSTANCE.removeScan(activity, removed, cont));

        List<String> uuids = new ArrayList<>();
        // Only the presence of the two uuids is checked, not the list size, so any other stored
        // scans do not affect the result.
        ArrayList<StarContent> scans = run((scope, cont) -> ScanRepository.INSTANCE.getScans(activity, cont));
        for (StarContent item : scans) {
            uuids.add(item.uuid);
        }
        assertTrue(uuids.contains(kept));
        assertFalse(uuids.contains(removed));
    }

    @Test
    public void malformedFileReadsAsEmptyList() throws Exception {
        File file = new File(context.getFilesDir(), "datastore/star_data.json");
        // The datastore folder may not exist yet, and Files.write does not create parent
        // directories.
        file.getParentFile().mkdirs();
        // The JSON is cut off in the middle of an object, so parsing fails. The store is expected
        // to read it as an empty list rather than throw.
        Files.write(file.toPath(), "{\"contentList\":[{\"uuid\":".getBytes(StandardCharsets.UTF_8));

        assertEquals(Collections.emptyList(), read(newStore()));
    }
}
