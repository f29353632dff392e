package camera.exposure;

import r.o0_2;
import r.q0_2;

public enum ExposureLockMode {
    auto("auto"),
    locked("locked");

    private final String label;

    ExposureLockMode(String label) {
        this.label = label;
    }

    @q0_2
    public static ExposureLockMode fromLabel(@o0_2 String label) {
        for (ExposureLockMode exposureLockMode : ExposureLockMode.values())
            if (exposureLockMode.label.equals(label))
                return exposureLockMode;
        return null; // Not found
    }

    @Override
    public String toString() {
        return label;
    }
}
