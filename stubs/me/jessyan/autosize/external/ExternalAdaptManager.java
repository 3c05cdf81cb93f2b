// Stands in for AndroidAutoSize's ExternalAdaptManager: design sizes kept per Activity class.
package me.jessyan.autosize.external;

import java.util.HashMap;
import java.util.Map;

public class ExternalAdaptManager {
    private final Map<String, ExternalAdaptInfo> infos = new HashMap<>();

    public ExternalAdaptManager addExternalAdaptInfoOfActivity(Class<?> targetClass, ExternalAdaptInfo info) {
        infos.put(targetClass.getCanonicalName(), info);
        return this;
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        return infos.get(targetClass.getCanonicalName());
    }
}
