// Stand-in for Samsung Health's permission manager (com.samsung.android.sdk.healthdata): no screen
// can ask the user here, so a request grants the keys asked for; the grants belong to the app that
// holds the store, as an install's do.
package com.samsung.android.sdk.healthdata;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class HealthPermissionManager {
    /**
     * Grants live only in memory for this application context, so a new process starts with none,
     * whereas Samsung Health keeps an app's granted permissions across restarts.
     */
    private static final Map<Object, Set<PermissionKey>> grants = new WeakHashMap<Object, Set<PermissionKey>>();
    private final Set<PermissionKey> granted;

    public HealthPermissionManager(HealthDataStore store) {
        synchronized (grants) {
            Set<PermissionKey> set = grants.get(store.app);
            if (set == null) {
                set = new HashSet<PermissionKey>();
                grants.put(store.app, set);
            }
            granted = set;
        }
    }

    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        Map<PermissionKey, Boolean> map = new HashMap<PermissionKey, Boolean>();
        synchronized (granted) {
            for (PermissionKey key : keys) {
                map.put(key, granted.contains(key));
            }
        }
        return map;
    }

    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys) {
        synchronized (granted) {
            granted.addAll(keys);
        }
        return new HealthResultHolder<PermissionResult>(new PermissionResult(isPermissionAcquired(keys)));
    }

    public enum PermissionType {
        READ, WRITE
    }

    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PermissionKey && ((PermissionKey) o).dataType.equals(dataType)
                    && ((PermissionKey) o).permissionType == permissionType;
        }

        @Override
        public int hashCode() {
            return dataType.hashCode() * 31 + permissionType.hashCode();
        }
    }

    public static class PermissionResult extends HealthResultHolder.BaseResult {
        private final Map<PermissionKey, Boolean> resultMap;

        PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            super(STATUS_SUCCESSFUL);
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }
}
