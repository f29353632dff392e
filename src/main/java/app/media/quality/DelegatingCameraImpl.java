/*
 * Implements CameraOutput by cancelling each incoming request in onRequest and passing every other
 * call to the matching CameraOutputDefaults static method along with this instance.
 */
package app.media.quality;

import camera.CameraDetails;
import camera.OutputRequest;
import camerastate.ClockSource;
import camerastate.StateSource;

public final class DelegatingCameraImpl implements CameraOutput {
@Override
public final void onRequest(OutputRequest useCaseConfigFactory) {
        // Cancels at once, so no request given to this output is ever served.
        useCaseConfigFactory.cancel();
}

@Override
public StateSource getSpecSource() {
        return CameraOutputDefaults.getSpecSource(this);
}

@Override
public void onRequestWithClock(OutputRequest useCaseConfigFactory, ClockSource config) {
        CameraOutputDefaults.onRequestWithClock(this, useCaseConfigFactory, config);
}

@Override
public StateSource getInfoSource() {
        return CameraOutputDefaults.getInfoSource(this);
}

@Override
public OutputCapabilities getCapabilities(CameraDetails cameraInfo) {
        return CameraOutputDefaults.getCapabilities(this, cameraInfo);
}

@Override
public void onStateChanged(CameraOutput.State action) {
        CameraOutputDefaults.onStateChanged(this, action);
}
}
