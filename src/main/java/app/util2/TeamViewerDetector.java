/*
 * Reports, as an Observable, whether any installed application's package name contains the
 * keyword. Nothing runs until subscription; then the package manager's list is emitted once and
 * the stream completes, and map turns that list into a single boolean.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class TeamViewerDetector {
    /**
     * Matched with String.contains, so the check is case-sensitive and the keyword may appear
     * anywhere in the package name.
     */
    private static final String TEAMVIEWER_KEYWORD = "teamviewer";

    public static Observable<Boolean> checkTeamViewerInstalled(PackageManager pm) {
        // No scheduler is set, so the query runs on the subscribing thread; an exception thrown
        // inside create reaches subscribers as onError.
        return Observable.<List<ApplicationInfo>>create(e -> emitInstalledApps(pm, e)).map(TeamViewerDetector::hasTeamViewer);
    }

    private static boolean hasTeamViewer(List<ApplicationInfo> list) {
        // An empty list yields false, and anyMatch stops at the first matching package.
        return list.stream().map(TeamViewerDetector::extractPackageName).anyMatch(TeamViewerDetector::matchesTeamViewer);
    }

    private static void emitInstalledApps(PackageManager pm, ObservableEmitter<? super List<ApplicationInfo>> emitter) throws Exception {
        emitter.onNext(
                listInstalledApps(pm)
        );
        emitter.onComplete();
    }

    private static List<ApplicationInfo> listInstalledApps(PackageManager pm) {
        return pm.getInstalledApplications(PackageManager.GET_META_DATA);
    }

    private static String extractPackageName(ApplicationInfo info) {
        return info.packageName;
    }

    private static boolean matchesTeamViewer(String packageName) {
        return packageName.contains(TEAMVIEWER_KEYWORD);
    }


}
