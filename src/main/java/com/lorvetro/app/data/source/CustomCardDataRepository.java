/*
 * Keeps custom cards in a local store and caches each card's HTML on disk. cacheCards is the main
 * path: it inserts the event's cards, downloads HTML for each card that reports needsUpdate,
 * records the saved file path on the card and in the store, and then deletes cached files that no
 * stored card points to. The other public methods pass single-card reads, saves and deletes to the
 * local source. The cache directory is fixed at construction and shared by download and cleanup.
 */
package com.lorvetro.app.data.source;

import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorvetro.app.application.InShortsApp;
import com.lorvetro.app.common.PreferenceManager;
import com.lorvetro.app.data.source.local.CustomCardLocalDataSource;
import com.lorvetro.app.database.dao.CustomCard;
import com.lorvetro.app.utils.CustomCardUtils;
import com.lorvetro.app.utils.Utilities;
import com.lorvetro.core.utility.LogUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * One instance is shared, so every cacheCards call reads and writes the same cache directory.
 */
@Singleton
public class CustomCardDataRepository {

    /**
     * Supplies the device, tenant and auth values sent as request headers when downloading card
     * HTML.
     */
    private final CustomCardLocalDataSource localDataSource;
    private final PreferenceManager preferenceManager;

    /**
     * Resolved once from the application context. File paths are formed as this string plus the
     * file name with no separator added, so the string must end with one.
     */
    private final String cacheDirectory;

    public CustomCardDataRepository(CustomCardLocalDataSource localDataSource,
                                    PreferenceManager preferenceManager) {
        this.localDataSource = localDataSource;
        this.preferenceManager = preferenceManager;
        this.cacheDirectory = CustomCardUtils
                .getCustomCardHtmlDir(InShortsApp.getInstance().getApplicationContext());
    }

    public Completable deleteCard(CustomCard customCard){
        return localDataSource.deleteCard(customCard);
    }

    public Observable<CustomCard> observeCard(String id){
        return localDataSource.observeCard(id);
    }

    /**
     * Synchronous lookup, unlike observeCard, which returns a stream.
     */
    public CustomCard getCard(String id){

        return localDataSource.getCard(id);
    }

    /**
     * Null cards and cards that do not report needsUpdate are skipped. merge subscribes to every
     * download at once and completes when all finish, immediately for an empty list, and fails if
     * any one fails.
     */
    private Completable downloadCards(ArrayList<CustomCard> customCards){
        List<Completable> completables = new ArrayList<>();
        for(CustomCard customCard : customCards){
            if(customCard != null && customCard.needsUpdate()){
                completables.add(downloadCardHtml(customCard));
            }
        }
        return Completable.merge(completables);
    }

    // Downloads the card's html into the cache directory and stores the file path in the card
    private Completable downloadCardHtml(CustomCard card){
        // The callable runs on subscription, not when this method is called.
        return Observable.fromCallable(()-> {
            String url = card.getCardSource();
            // An empty source URL skips the network entirely and falls through to the final return
            // "".
            if (!TextUtils.isEmpty(url)) {
                InputStream input = null;
                OutputStream output = null;
                HttpURLConnection connection = null;
                try {

                    // The connection is wrapped by Firebase Performance monitoring before any
                    // header is set.
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url)
                            .openConnection());
                    String deviceId = preferenceManager.getDeviceId();
                    String advertisingId = preferenceManager.getAdvertisingId();
                    // A missing sub-district is sent as "" instead of null.
                    Map<String, String> headerMap = CustomCardUtils.buildRequestHeaders(deviceId,
                            preferenceManager.getDeviceRegId(), preferenceManager.getTenant().getLanguageCode(),
                            preferenceManager.isNightMode(), advertisingId,
                            preferenceManager.getAuthToken(), Utilities.getOsVersion(),
                            Utilities.getDeviceName(), preferenceManager.getFirebaseUserId(),
                            preferenceManager.getFirebaseUserToken(), Utilities
                                    .firstNonNull(preferenceManager.getCurrentSubDistrict(), ""));
                    // Headers must be set before connect(), which follows.
                    if (!Utilities.isMapEmpty(headerMap)) {
                        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    connection.connect();

                    // expect HTTP 200 OK
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "";
                    }

                    // Example: a card with id 42 is saved as cacheDirectory + "42.html". The same
                    // id reuses the same file.
                    String path = card.getCardId() + ".html";
                    // download the file
                    input = new BufferedInputStream(connection.getInputStream());

                    String filePath = cacheDirectory + path;
                    output = new BufferedOutputStream(new FileOutputStream(filePath));

                    // Copies the body 50 bytes at a time until read returns -1.
                    byte data[] = new byte[50];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // Success is the only path that returns a non-empty string.
                    return filePath;
                } catch (SocketException | UnknownHostException e) {
                    // connection problems are ignored silently
                } catch (Exception e) {
                    LogUtils.logErrorWithThrowable("CustomCardDataRepository", "exception in downloadHtmlToDisk()", e);
                } finally {
                    if (output != null) {
                        try {
                            output.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (input != null) {
                        try {
                            input.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            return "";
        }).filter(s -> !TextUtils.isEmpty(s)).flatMapCompletable(s -> {
            // The path is set on the in-memory card and saved with the card's version.
            card.setCustomDetail(s);
            return  localDataSource.updateCard(card.getCardId(), s, card.getVersion());
        });
    }

    private Completable cleanUpCachedFiles(){
        // listFiles returns null when the directory is missing or unreadable; then nothing is
        // cleaned. A file for which findCards reports false is deleted.
        File[] cachedFiles = new File(cacheDirectory).listFiles();
        List<Completable> completables = new ArrayList<>();
        if(cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                String absolutePath = cachedFile.getAbsolutePath();
                // Each file is checked against the store by its absolute path.
                completables.add(localDataSource.findCards(absolutePath)
                        .doOnNext((exists) -> {
                            if (!exists) {
                                cachedFile.delete();
                            }
                        }).ignoreElements());
            }
        }

        // All checks run at once, and the merge completes immediately when the directory holds no
        // files.
        return Completable.merge(completables);
    }

    /**
     * An empty card list completes at once without touching the store or disk.
     */
    public Completable cacheCards(CacheCustomCardEvent event) {
        List<CustomCard> cards = event.cards;
        if (Utilities.isCollectionEmpty(cards)) {
            return Completable.complete();
        }

        // Cards are inserted first, so needsUpdate is evaluated after the insert. Cleanup starts
        // only after every download and its store update have finished, so files just written and
        // recorded are checked against the updated store.
        return localDataSource.insertCards(cards)
                .andThen(Observable.fromCallable(() -> {
                    ArrayList<CustomCard> filteredCards = new ArrayList<>();
                    for(CustomCard card : cards){
                        if(card != null && card.needsUpdate()){
                            filteredCards.add(card);
                        }
                    }
                    return filteredCards;
                }))
                .flatMapCompletable(this::downloadCards)
                .andThen(cleanUpCachedFiles());
    }

    /**
     * Package-private. Clears stored cards but leaves cached files on disk.
     */
    Completable deleteAllCards(){
        return localDataSource.clearCards();
    }

    public Completable saveCard(CustomCard card){
        return localDataSource.saveCard(card);
    }

    /**
     * Carries the card list that cacheCards consumes. The field is public and mutable.
     */
    public static class CacheCustomCardEvent {
        public List<CustomCard> cards;

        public CacheCustomCardEvent(List<CustomCard> cards) {
            this.cards = cards;
        }
    }
}
