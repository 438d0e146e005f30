// Small replacement for the Realm runtime: the app's one object store, kept as JSON in its files dir and saved after each transaction.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Every instance shares one store: for each stored class (by class name) the list of its objects, in the order they
 * were added. The file is {"<class name>": [<object as Gson writes it>, ...], ...}. Changes are allowed inside
 * executeTransaction only; the store is written at the end of each transaction, and the results with change
 * listeners are then told on the main thread. A transaction that throws leaves the store as the file holds it.
 */
public class Realm implements Closeable {
    private static final Gson GSON = new Gson();
    private static final Map<String, List<Object>> TABLES = new LinkedHashMap<>();
    /** By identity: two screens' results that hold the same rows are still two. */
    private static final List<RealmResults<?>> WATCHED = new CopyOnWriteArrayList<>();
    private static File file;
    private static boolean inTransaction;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /** Points the store at <files dir>/default.realm.json and reads what it holds; call it before anything else. */
    public static void init(Context context) {
        synchronized (Realm.class) {
            file = new File(context.getFilesDir(), "default.realm.json");
            load();
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (Realm.class) {
            if (file == null) {
                throw new IllegalStateException("Call Realm.init(Context) before Realm.getDefaultInstance()");
            }
        }
        return new Realm();
    }

    /** Runs transaction on the calling thread, then saves the store and notifies the change listeners. */
    public void executeTransaction(Transaction transaction) {
        synchronized (Realm.class) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                load();
                throw e;
            } finally {
                inTransaction = false;
            }
            save();
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (RealmResults<?> results : WATCHED) {
            mainHandler.post(results::notifyListeners);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores object (which is then the stored one, and is returned); inside a write transaction only. */
    public <E extends RealmModel> E copyToRealm(E object) {
        synchronized (Realm.class) {
            checkInTransaction();
            table(object.getClass()).add(object);
        }
        return object;
    }

    public String getPath() {
        return file.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    static void remove(RealmModel object) {
        synchronized (Realm.class) {
            checkInTransaction();
            table(object.getClass()).removeIf(stored -> stored == object);
        }
    }

    static List<Object> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz.getName(), name -> new ArrayList<>());
    }

    static void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static void watch(RealmResults<?> results) {
        if (WATCHED.stream().noneMatch(watched -> watched == results)) WATCHED.add(results);
    }

    static void unwatch(RealmResults<?> results) {
        WATCHED.removeIf(watched -> watched == results);
    }

    private static void load() {
        TABLES.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject stored = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : stored.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey());
                List<Object> rows = table(clazz);
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    rows.add(GSON.fromJson(row, clazz));
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private static void save() {
        JsonObject stored = new JsonObject();
        for (Map.Entry<String, List<Object>> entry : TABLES.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Object row : entry.getValue()) {
                rows.add(GSON.toJsonTree(row));
            }
            stored.add(entry.getKey(), rows);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
