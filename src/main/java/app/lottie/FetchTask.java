/*
 * Callable with five branches chosen by kind. Kind 0 loads a Lottie composition from a URL: it
 * lazily builds a shared NetworkFetcher and NetworkCache stored in AdSettings2, tries a previously
 * saved JSON or ZIP file when a cache key is given, downloads otherwise, and puts any successful
 * composition into LottieCompositionCache. Kind 1 stores a serialized patch under a preference key
 * named after the patcher, kind 2 builds the notification content for a VPN state, kind 3 reloads
 * the logger level before calling d, and every other kind resolves a host name while honouring a
 * cancellation token.
 */
package app.lottie;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;

import com.anchorfree.sdk.NotificationConfig;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.FileExtension;
import app.vpn.tasks.VpnState;
import bolts.CancellationToken;
import bolts.Task;

import j2.DefaultNetworkFetcher;
import j2.FetchResult;
import j2.NetworkCache;
import j2.NetworkFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class FetchTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public FetchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws UnknownHostException {
        // kind selects both the branch and the casts applied to first, second and third; 0 to 3
        // are explicit cases, and any other value, including the 4 set by the second constructor,
        // resolves a host.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                String url = (String) this.second;
                String cacheKey = (String) this.third;
                // Lazily create the shared network fetcher and its disk cache.
                NetworkFetcher fetcher = AdSettings2.networkFetcher;
                // Double-checked creation: the unlocked read skips the monitor once the fetcher
                // exists, and the second read inside the lock stops two threads from each building
                // one.
                if (fetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        fetcher = AdSettings2.networkFetcher;
                        if (fetcher == null) {
                            // The fetcher and cache are kept in static fields, so they are given
                            // the application context rather than the caller's context.
                            Context applicationContext = context.getApplicationContext();
                            NetworkCache cache = AdSettings2.networkCache;
                            // The cache has its own lock on NetworkCache.class, taken while the
                            // fetcher lock is held, so the order here is always fetcher lock
                            // first, then cache lock.
                            if (cache == null) {
                                synchronized (NetworkCache.class) {
                                    cache = AdSettings2.networkCache;
                                    if (cache == null) {
                                        cache = new NetworkCache(new ContextCacheProvider(applicationContext));
                                        AdSettings2.networkCache = cache;
                                    }
                                }
                            }
                            // The fetcher is stored only after its cache exists, so a non-null
                            // networkFetcher always has a cache.
                            fetcher = new NetworkFetcher(cache, new DefaultNetworkFetcher());
                            AdSettings2.networkFetcher = fetcher;
                        }
                    }
                }
                FileExtension zip = FileExtension.ZIP;
                LottieComposition cachedComposition = null;
                if (cacheKey != null) {
                    NetworkCache diskCache = fetcher.networkCache;
                    Pair<FileExtension, InputStream> pair = null;
                    try {
                        // The JSON file name is tried first, then the ZIP one; if neither file
                        // exists, file becomes null and the lookup yields no stream.
                        File file = new File(diskCache.parentDir(), NetworkCache.filenameForUrl(url, FileExtension.JSON, false));
                        if (!file.exists()) {
                            file = new File(diskCache.parentDir(), NetworkCache.filenameForUrl(url, zip, false));
                            if (!file.exists()) {
                                file = null;
                            }
                        }
                        if (file != null) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // The format comes from the found file's own extension: a path ending
                            // in .zip is read as ZIP, and anything else as JSON.
                            FileExtension format = file.getAbsolutePath().endsWith(".zip") ? zip : FileExtension.JSON;
                            pair = new Pair<>(format, fileInputStream);
                        }
                    } catch (FileNotFoundException ignored) {
                    }
                    // pair stays null when no file exists or when opening it throws
                    // FileNotFoundException, for example if the file disappeared after exists();
                    // in both cases the network path runs.
                    if (pair != null) {
                        FileExtension format = pair.first;
                        InputStream inputStream = pair.second;
                        // getValue() is null when parsing fails, so a corrupt cached file leaves
                        // cachedComposition null and falls through to a download instead of
                        // returning the parse error.
                        cachedComposition = (LottieComposition) (format == zip
                                ? LottieCompositionFactory.fromZipStreamSync(new ZipInputStream(inputStream), url)
                                : LottieCompositionFactory.fromJsonInputStreamSync(inputStream, url)).getValue();
                    }
                }
                LottieResult<LottieComposition> result;
                // A disk hit is wrapped as a success, and the in-memory cache put below still runs
                // for it.
                if (cachedComposition != null) {
                    result = new LottieResult<>(cachedComposition);
                } else {
                    FetchResult fetchResult = null;
                    try {
                        // fetchResult is assigned before any check so that the finally block can
                        // disconnect it even when a later step throws.
                        fetchResult = fetcher.fetcher.fetchSync(url);
                        boolean successful = false;
                        try {
                            // Any 2xx code counts as success because integer division maps 200 to
                            // 299 to 2; for example 204/100 = 2 passes, while 304/100 = 3 fails.
                            // An IOException while reading the code leaves successful false.
                            if (fetchResult.connection.getResponseCode() / 100 == 2) {
                                successful = true;
                            }
                        } catch (IOException ignored) {
                        }
                        if (successful) {
                            // The response body, its content type and the cache key are all handed
                            // to fetcher.fromInputStream, which produces the result.
                            result = fetcher.fromInputStream(url, fetchResult.connection.getInputStream(), fetchResult.connection.getContentType(), cacheKey);
                        } else {
                            // The error message comes from fetchResult.error().
                            result = new LottieResult<>(new IllegalArgumentException(fetchResult.error()));
                        }
                    } catch (Exception ex) {
                        // Any exception on the download path becomes an error result, so this part
                        // of the branch returns a failure instead of throwing.
                        result = new LottieResult<>(ex);
                    } finally {
                        if (fetchResult != null) {
                            // Runs after success, failure or exception alike whenever fetchSync
                            // returned a result, so an opened connection is released before
                            // returning.
                            fetchResult.connection.disconnect();
                        }
                    }
                }
                // Only results with a value are stored, under cacheKey, so failures never enter
                // LottieCompositionCache.
                if (cacheKey != null && result.getValue() != null) {
                    LottieCompositionCache.getInstance().put(cacheKey, result.getValue());
                }
                return result;
            }
            case 1: {
                com.anchorfree.sdk.j0_2 configPatcher = (com.anchorfree.sdk.j0_2) this.first;
                String patcherName = (String) this.second;
                l3.c_2 patch = (l3.c_2) this.third;
                com.anchorfree.sdk.r_2.a_2 edit = configPatcher.d.b();
                // Each patcher name gets its own key; for example, name foo gives
                // sdk:config:extra:middle-config-patcher:foo.
                String key = "sdk:config:extra:middle-config-patcher:" + patcherName;
                // The patch is turned into the stored string by configPatcher.e.i before being
                // written.
                String value = configPatcher.e.i(patch);
                com.anchorfree.sdk.s_2.b_2 editor = (com.anchorfree.sdk.s_2.b_2) edit;
                editor.c(key, value);
                editor.a();
                // configPatcher.d() is called only after the editor's a() has run on the new
                // value.
                configPatcher.d();
                return null;
            }
            case 2: {
                com.anchorfree.sdk.m0_2 notificationManager = (com.anchorfree.sdk.m0_2) this.first;
                VpnState state = (VpnState) this.second;
                NotificationConfig notificationConfig = (NotificationConfig) this.third;
                notificationManager.a.a(null, "manageNotification: state %s", state.toString());
                VpnState connectingState = VpnState.CONNECTING_VPN;
                // Permission and credential stages are folded into CONNECTING_VPN, so all three
                // connecting stages use the connecting config and its texts.
                if (state == VpnState.CONNECTING_PERMISSIONS || state == VpnState.CONNECTING_CREDENTIALS) {
                    state = connectingState;
                }
                // notification stays null, and null is returned, when the config is missing or
                // disabled, or when both the title and the message end up empty.
                com.anchorfree.sdk.m0_2.a_2 notification = null;
                if (notificationConfig != null && !notificationConfig.isDisabled()) {
                    // Relies on the declaration order of VpnState: 1 is connected, 2 idle or CNL, 3
                    // paused, and CONNECTING_VPN is connecting; any other state gets no state config. Reordering
                    // the enum changes which text is shown.
                    int ordinal = state.ordinal();
                    NotificationConfig.StateNotification stateConfig;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (state != VpnState.CONNECTING_VPN) {
                                    stateConfig = null;
                                } else {
                                    stateConfig = notificationConfig.getConnectingConfig();
                                }
                            } else {
                                stateConfig = notificationConfig.getPausedConfig();
                            }
                        } else {
                            // For ordinal 2 this thread blocks in waitForCompletion until the
                            // check task ends; TRUE picks the CNL config, and any other result
                            // (false, null, or a faulted task) picks idle, while a thrown error is
                            // logged and leaves no state config.
                            try {
                                com.anchorfree.sdk.h_2 sdk = notificationManager.c;
                                Task checkTask = sdk.n.c().continueWith(new v2.f_2(sdk, 1), sdk.p, null);
                                checkTask.waitForCompletion();
                                if (Boolean.TRUE.equals(checkTask.getResult())) {
                                    stateConfig = notificationConfig.getCnlConfig();
                                } else {
                                    stateConfig = notificationConfig.getIdleConfig();
                                }
                            } catch (Throwable error) {
                                notificationManager.a.c(error, "");
                                stateConfig = null;
                            }
                        }
                    } else {
                        stateConfig = notificationConfig.getConnectedConfig();
                    }
                    String title;
                    // Title precedence: the state's own non-empty title, then the config-wide
                    // title, then the application label.
                    if (stateConfig != null && !TextUtils.isEmpty(stateConfig.getTitle())) {
                        title = stateConfig.getTitle();
                    } else {
                        title = notificationConfig.title();
                        if (title == null) {
                            Context appContext = notificationManager.b;
                            ApplicationInfo applicationInfo = appContext.getApplicationInfo();
                            int labelRes = applicationInfo.labelRes;
                            // A labelRes of 0 means the label is read from nonLocalizedLabel;
                            // otherwise the label resource is resolved through getString for the
                            // current locale.
                            if (labelRes == 0) {
                                title = applicationInfo.nonLocalizedLabel.toString();
                            } else {
                                title = appContext.getString(labelRes);
                            }
                        }
                    }
                    String message;
                    if (stateConfig != null && !TextUtils.isEmpty(stateConfig.getMessage())) {
                        message = stateConfig.getMessage();
                    } else {
                        // Without a state message, only ordinals 1 and 3 get a default text,
                        // looked up by resource name in the app's package; every other state gets
                        // a null message.
                        int messageOrdinal = state.ordinal();
                        if (messageOrdinal != 1) {
                            if (messageOrdinal != 3) {
                                message = null;
                            } else {
                                Resources resources = notificationManager.b.getResources();
                                message = notificationManager.b.getString(resources.getIdentifier("default_notification_paused_message", "string", notificationManager.b.getPackageName()));
                            }
                        } else {
                            Resources resources = notificationManager.b.getResources();
                            message = notificationManager.b.getString(resources.getIdentifier("default_notification_connected_message", "string", notificationManager.b.getPackageName()));
                        }
                    }
                    int smallIcon;
                    // A smallIconId of 0 falls back to the ic_vpn drawable looked up by name in
                    // the app's package.
                    if (notificationConfig.smallIconId() != 0) {
                        smallIcon = notificationConfig.smallIconId();
                    } else {
                        smallIcon = notificationManager.b.getResources().getIdentifier("ic_vpn", "drawable", notificationManager.b.getPackageName());
                    }
                    Context context = notificationManager.b;
                    PendingIntent contentIntent;
                    try {
                        // The flag constant changes from API 23 onward, and whichever value
                        // applies is passed unchanged to PendingIntent.getActivity.
                        int flags = 134217728;
                        if (Build.VERSION.SDK_INT >= 23) {
                            flags = 201326592;
                        }
                        Intent intent;
                        // A configured click action becomes an intent for that action; otherwise
                        // the app's launch intent is used, and if neither exists contentIntent is
                        // null.
                        if (!TextUtils.isEmpty(notificationConfig.getClickAction())) {
                            intent = new Intent(notificationConfig.getClickAction());
                        } else {
                            intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
                        }
                        if (intent != null) {
                            // The boolean extra under anchorfree:sdk:extra:notification is carried
                            // to whichever activity the pending intent starts.
                            intent.addFlags(603979776);
                            intent.putExtra("anchorfree:sdk:extra:notification", true);
                            contentIntent = PendingIntent.getActivity(context, 0, intent, flags);
                        } else {
                            contentIntent = null;
                        }
                    } catch (Exception ex) {
                        // A failure while building the intent is logged, and the notification is
                        // still built, just without a content intent.
                        notificationManager.a.c(ex, "");
                        contentIntent = null;
                    }
                    Bitmap icon = notificationConfig.icon();
                    // A single non-empty field is enough; for example, a connected state with no
                    // message config still gets a notification carrying the default connected
                    // message.
                    if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                        notification = new com.anchorfree.sdk.m0_2.a_2(title, message, smallIcon, notificationConfig.getChannelID(), contentIntent, icon);
                    }
                }
                return notification;
            }
            case 3: {
                r3.b_2 logger = (r3.b_2) this.first;
                com.anchorfree.sdk.r_2 prefs = (com.anchorfree.sdk.r_2) this.second;
                j7.j_2 delegate = (j7.j_2) this.third;
                Set<String> knownKeys = r3.b_2.e;
                // The level is reloaded from the key that CallableTask writes, defaulting to 7
                // when the key is missing; the stored long is narrowed to int before d runs.
                logger.c = (int) prefs.a("unified:LOGGER:level", 7L);
                logger.d(delegate, prefs);
                return null;
            }
            default: {
                w3.m_2 resolver = (w3.m_2) this.first;
                CancellationToken cancellationToken = (CancellationToken) this.third;
                String host = (String) this.second;
                int resolverConstant = w3.m_2.j;
                // A cancelled token returns null before any parsing or lookup.
                if (cancellationToken.isCancellationRequested()) {
                    return null;
                }
                // A literal IPv4 address matched by Patterns.IP_ADDRESS is converted directly by
                // getByName, which only checks the format of a literal and does no name lookup.
                if (Patterns.IP_ADDRESS.matcher(host).matches()) {
                    return InetAddress.getByName(host);
                }
                try {
                    // Otherwise the first address from resolver.g is returned; with no g, an empty
                    // list, or an UnknownHostException (which is logged), the result is null.
                    w3.p lookup = resolver.g;
                    if (lookup != null) {
                        List<InetAddress> addresses = lookup.a(host);
                        if (!addresses.isEmpty()) {
                            return addresses.get(0);
                        }
                    }
                } catch (UnknownHostException ex) {
                    resolver.b.d("Unable to resolve: " + host + " to IP address", ex);
                }
                return null;
            }
        }
    }

    /**
     * Constructor for the resolve branch: it fixes kind at 4 and stores the host as second and the
     * token as third, matching the casts in the default branch.
     */
    public FetchTask(w3.m_2 resolver, CancellationToken cancellationToken, String host) {
        this.kind = 4;
        this.first = resolver;
        this.third = cancellationToken;
        this.second = host;
    }
}
