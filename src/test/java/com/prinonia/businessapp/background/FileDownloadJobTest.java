package com.prinonia.businessapp.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;

import com.prinonia.businessapp.BKashApplication;
import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.host.AppRunner;
import com.prinonia.businessapp.start.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.common.FileDownloaderService;
import app.result.Result;
import app.util2.DownloadHelper;

/**
 * J37: file download. FileDownloaderService (the agent QR download) and DownloadHelper (the home
 * screen's downloadable links) hand the file to the system's DownloadManager: the URL, the file's name as
 * its title and its Downloads destination, and the message; a URL that is not http(s) is refused.
 */
@RunWith(AppRunner.class)
@Config(application = BKashApplication.class)
public class FileDownloadJobTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        backend.stop();
    }

    private static ShadowDownloadManager downloads() {
        // The shadow only records the requests; nothing is fetched.
        return shadowOf((DownloadManager) BackgroundApp.app().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void filesAreHandedToTheDownloadManager() {
        FileDownloaderService downloader = BackgroundApp.provided("fileDownloaderService");
        // An http URL on the back end, the scheme downloadFile accepts.
        String url = backend.url() + "files/agent-qr.jpeg";

        Result<Long> result = downloader.downloadFile(url, "agent_qr.jpeg", "Downloading your QR code");

        // The cast throws if the download was refused.
        long id = ((Result.Success<Long>) result).getData();
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
        assertEquals(url, request.getUri().toString());
        assertEquals("agent_qr.jpeg", request.getTitle().toString());
        assertEquals("Downloading your QR code", request.getDescription().toString());
        // Only the end is compared, since the full Downloads path depends on the environment.
        assertTrue(request.getDestination().toString().endsWith(Environment.DIRECTORY_DOWNLOADS + "/agent_qr.jpeg"));

        // A non-http(s) scheme is refused.
        assertTrue(downloader.downloadFile("ftp://files/agent_qr.jpeg", "agent_qr.jpeg", "") instanceof Result.Failure);

        // A downloadable link of the home screen: queued the same way, and its message shown.
        Activity screen = AppDriver.launch();
        DownloadHelper.startDownload(screen, backend.url() + "files/statement.pdf", "statement.pdf",
                "Your statement is downloading", "Storage", "Allow storage", "Settings", "Cancel");

        // Two requests: the QR code and the statement; the refused ftp URL was never queued.
        assertEquals(2, downloads().getRequestCount());
        assertEquals("Your statement is downloading", ShadowToast.getTextOfLatestToast());
    }
}
