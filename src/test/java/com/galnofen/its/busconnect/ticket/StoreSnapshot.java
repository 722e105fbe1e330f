package com.galnofen.its.busconnect.ticket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.server.Store;

/** The stub store's tables as a test found them, put back after it, so other tests see the seed. */
final class StoreSnapshot {
    private final Store store;
    private final Map<String, JsonArray> tables = new HashMap<>();

    StoreSnapshot(Store store, String... names) {
        this.store = store;
        for (String name : names) {
            tables.put(name, store.table(name).deepCopy());
        }
    }

    void restore() {
        tables.forEach((name, rows) -> {
            JsonArray live = store.table(name);
            while (live.size() > 0) {
                live.remove(0);
            }
            live.addAll(rows);
        });
    }
}
