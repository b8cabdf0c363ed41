/*
 * Robolectric test that DramaKSLoader.fetchAllDramas gathers a whole catalogue into one callback.
 * It writes 35 entries to a temporary JSON file, points the drama.catalogue system property at
 * that file, initialises KsAdSDK, then drains the main looper so queued work finishes before the
 * assertions. tearDown clears the property so no later test reads this file.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.kwad.sdk.api.tube.KSTubeChannelData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaDetail;

@RunWith(RobolectricTestRunner.class)
public class DramaKSLoaderTest {

    @After
    public void tearDown() {
        System.clearProperty("drama.catalogue");
    }

    @Test
    public void fetchAllDramasPagesThroughTheWholeTubeCatalogue() throws Exception {
        StringBuilder json = new StringBuilder("[");
        // Builds 35 entries with ids 1001 to 1035; i = 1 gives {"id":1001,"title":"drama
        // 1","total":20,"freeEpisodes":3}.
        for (int i = 1; i <= 35; i++) {
            if (i > 1) json.append(',');
            json.append("{\"id\":").append(1000 + i).append(",\"title\":\"drama ").append(i)
                    .append("\",\"total\":20,\"freeEpisodes\":3}");
        }
        json.append(']');
        File file = File.createTempFile("catalogue", ".json");
        // Removed when the JVM exits, so repeated runs leave no catalogue files behind.
        file.deleteOnExit();
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("drama.catalogue", file.getAbsolutePath());

        Context context = RuntimeEnvironment.getApplication();
        KsAdSDK.init(context, new SdkConfig.Builder().appId("test").build());
        List<List<? extends DramaDetail>> answers = new ArrayList<>();
        // The callback keeps every list it receives, so the test can check it fired exactly once
        // and not once per page.
        new DramaKSLoader().fetchAllDramas(context, 7L, list -> {
            answers.add(list);
            return kotlin.Unit.INSTANCE;
        });
        // Runs the work posted to the main looper; without this, answers could still be empty at
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // One answer holding all 35 entries shows the pages were merged before delivery.
        assertEquals(1, answers.size());
        List<? extends DramaDetail> dramas = answers.get(0);
        assertEquals(35, dramas.size());
        // Ids 1001 first and 1035 last show catalogue order is kept across page boundaries.
        assertEquals(1001L, dramas.get(0).tubeId);
        assertEquals(1035L, dramas.get(34).tubeId);
        assertNotNull(dramas.get(34).detailParam);
        // The last entry carries a KSTubeChannelData as its detailParam, so entries past the first
        // page get one too.
        assertTrue(dramas.get(34).detailParam instanceof KSTubeChannelData);
    }
}
