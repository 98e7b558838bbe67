// Stand-in for Samsung Health's data resolver (com.samsung.android.sdk.healthdata): insert, read,
// update and delete work on the in-memory records of HealthDataStore.
package com.samsung.android.sdk.healthdata;

import android.database.MatrixCursor;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class HealthDataResolver {
    private static final int STATUS_SUCCESSFUL = HealthResultHolder.BaseResult.STATUS_SUCCESSFUL;

    /**
     * The store and handler are ignored. Each call does its work on the calling thread and returns
     * a holder that is already finished, whereas Samsung Health runs requests in its service and
     * delivers results through the handler.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    public HealthResultHolder<HealthResultHolder.BaseResult> insert(InsertRequest request) {
        List<HealthData> list = HealthDataStore.recordsOf(request.dataType);
        synchronized (list) {
            for (HealthData data : request.data) {
                // Only datauuid and update_time are filled in here, while Samsung Health also
                // stamps each inserted record with its create_time.
                data.values.put("datauuid", UUID.randomUUID().toString());
                data.values.put("update_time", System.currentTimeMillis());
                list.add(data);
            }
        }
        HealthDataObserver.changed(request.dataType);
        return new HealthResultHolder<HealthResultHolder.BaseResult>(
                new HealthResultHolder.BaseResult(STATUS_SUCCESSFUL));
    }

    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        MatrixCursor cursor = new MatrixCursor(request.properties);
        List<HealthData> list = HealthDataStore.recordsOf(request.dataType);
        synchronized (list) {
            for (HealthData data : list) {
                if (request.filter == null || request.filter.matches(data)) {
                    Object[] row = new Object[request.properties.length];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = data.values.get(request.properties[i]);
                    }
                    cursor.addRow(row);
                }
            }
        }
        return new HealthResultHolder<ReadResult>(new ReadResult(cursor));
    }

    public HealthResultHolder<HealthResultHolder.BaseResult> update(UpdateRequest request) {
        List<HealthData> list = HealthDataStore.recordsOf(request.dataType);
        synchronized (list) {
            for (HealthData data : list) {
                if (request.filter == null || request.filter.matches(data)) {
                    for (String key : request.data.values.keySet()) {
                        if (!key.equals("deviceuuid")) {
                            data.values.put(key, request.data.values.get(key));
                        }
                    }
                    data.values.put("update_time", System.currentTimeMillis());
                }
            }
        }
        HealthDataObserver.changed(request.dataType);
        return new HealthResultHolder<HealthResultHolder.BaseResult>(
                new HealthResultHolder.BaseResult(STATUS_SUCCESSFUL));
    }

    public HealthResultHolder<HealthResultHolder.BaseResult> delete(DeleteRequest request) {
        List<HealthData> list = HealthDataStore.recordsOf(request.dataType);
        synchronized (list) {
            for (Iterator<HealthData> it = list.iterator(); it.hasNext(); ) {
                if (request.filter == null || request.filter.matches(it.next())) {
                    it.remove();
                }
            }
        }
        HealthDataObserver.changed(request.dataType);
        return new HealthResultHolder<HealthResultHolder.BaseResult>(
                new HealthResultHolder.BaseResult(STATUS_SUCCESSFUL));
    }

    /** A condition on a record's values. */
    public static class Filter {
        private final String property;
        private final Object value;
        private final int kind; // 0: all of the parts, 1: equal, 2: greater or equal
        private final List<Filter> parts;

        private Filter(int kind, String property, Object value, List<Filter> parts) {
            this.kind = kind;
            this.property = property;
            this.value = value;
            this.parts = parts;
        }

        public static Filter and(Filter... filters) {
            return new Filter(0, null, null, Arrays.asList(filters));
        }

        public static <T> Filter eq(String property, T value) {
            return new Filter(1, property, value, null);
        }

        public static <T extends Comparable<T>> Filter greaterThanEquals(String property, T value) {
            return new Filter(2, property, value, null);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        boolean matches(HealthData data) {
            if (kind == 0) {
                for (Filter part : parts) {
                    if (!part.matches(data)) {
                        return false;
                    }
                }
                return true;
            }
            Object own = data.values.get(property);
            if (own == null) {
                return false;
            }
            if (kind == 1) {
                return own.equals(value);
            }
            return ((Comparable) own).compareTo(value) >= 0;
        }
    }

    public static class InsertRequest {
        final String dataType;
        final List<HealthData> data = new ArrayList<HealthData>();

        InsertRequest(String dataType) {
            this.dataType = dataType;
        }

        public void addHealthData(HealthData healthData) {
            data.add(healthData);
        }

        public void addHealthData(List<HealthData> healthDataList) {
            data.addAll(healthDataList);
        }

        public static class Builder {
            private String dataType;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public InsertRequest build() {
                return new InsertRequest(dataType);
            }
        }
    }

    public static class ReadRequest {
        final String dataType;
        final String[] properties;
        final Filter filter;

        ReadRequest(String dataType, String[] properties, Filter filter) {
            this.dataType = dataType;
            this.properties = properties;
            this.filter = filter;
        }

        public static class Builder {
            private String dataType;
            private String[] properties = new String[0];
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setProperties(String[] properties) {
                this.properties = properties;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public ReadRequest build() {
                return new ReadRequest(dataType, properties, filter);
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult {
        private final MatrixCursor cursor;

        ReadResult(MatrixCursor cursor) {
            super(STATUS_SUCCESSFUL);
            this.cursor = cursor;
        }

        public MatrixCursor getResultCursor() {
            return cursor;
        }
    }

    public static class UpdateRequest {
        final String dataType;
        final Filter filter;
        final HealthData data;

        UpdateRequest(String dataType, Filter filter, HealthData data) {
            this.dataType = dataType;
            this.filter = filter;
            this.data = data;
        }

        public static class Builder {
            private String dataType;
            private Filter filter;
            private HealthData data;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public Builder setHealthData(HealthData data) {
                this.data = data;
                return this;
            }

            public UpdateRequest build() {
                return new UpdateRequest(dataType, filter, data);
            }
        }
    }

    public static class DeleteRequest {
        final String dataType;
        final Filter filter;

        DeleteRequest(String dataType, Filter filter) {
            this.dataType = dataType;
            this.filter = filter;
        }

        public static class Builder {
            private String dataType;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public DeleteRequest build() {
                return new DeleteRequest(dataType, filter);
            }
        }
    }
}
