package vpn.tasks;

import android.content.Context;

import app.network.OkHttpNetworkLayer;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builds the backend from services registered in ServiceRegistry plus the given client and session
 * data.
 */
public class SdkFactory {
    /**
     * Собирает RemoteBackend из сервисов, зарегистрированных в ServiceRegistry.
     */
    public static SessionCallbacks create(Context context,
                             ClientInfo clientInfo,
                             String userName,
                             String password,
                             SessionParams sessionParams,
                             Executor networkMonitorExecutor) {

        com.anchorfree.sdk.r_2 settingsRepository = di.ServiceRegistry.getInstance().resolve(com.anchorfree.sdk.r_2.class, null);
        com.anchorfree.sdk.m_2 vpnService = di.ServiceRegistry.getInstance().resolve(com.anchorfree.sdk.m_2.class, null);
        // Both repositories share the settings repository and are keyed by the same carrier id
        // from clientInfo.
        com.anchorfree.sdk.j_2 carrierServerRepository = new com.anchorfree.sdk.j_2(settingsRepository, clientInfo.getCarrierId());
        com.anchorfree.sdk.a_2 identityRepository = new com.anchorfree.sdk.a_2(settingsRepository, clientInfo.getCarrierId());
        resolver.ServerResolverFactory serverResolverFactory = di.ServiceRegistry.getInstance().resolve(resolver.ServerResolverFactory.class, null);
        telemetry.ReporterFactory rasProvider = di.ServiceRegistry.getInstance().resolve(telemetry.ReporterFactory.class, null);
        // Fetched with lookup, unlike the other services, which use resolve, and handed only to
        // CredentialsProvider.
        OkHttpNetworkLayer.ClientConfigurator clientConfigurator = di.ServiceRegistry.getInstance().lookup(OkHttpNetworkLayer.ClientConfigurator.class, null);
        // One reporter instance is shared by the API config and the backend.
        telemetry.Reporter ras = rasProvider.create(context, clientInfo);
        CredentialsProvider credentialsProvider = new CredentialsProvider(context, sessionParams, clientConfigurator);

        // The builder is local and used once; every field is set before build().
        backend.ApiConfigBuilder builder = new backend.ApiConfigBuilder();
        builder.carrierRepository = carrierServerRepository;
        builder.identityRepository = identityRepository;
        builder.clientInfo = clientInfo;
        builder.resolverFactory = serverResolverFactory;
        builder.context = context;
        builder.userName = userName;
        builder.password = password;
        builder.credentialsProvider = credentialsProvider;
        builder.reporter = ras;
        builder.cipher = new PartnerCelpher(context);

        backend.ApiConfig config = builder.build();

        com.anchorfree.sdk.b0_2 taskFactory = di.ServiceRegistry.getInstance().resolve(com.anchorfree.sdk.b0_2.class, null);
        // Each call creates a new single-thread executor for this backend. The caller's
        // networkMonitorExecutor is passed separately.
        return new com.anchorfree.sdk.e(config,
                settingsRepository,
                clientInfo,
                taskFactory,
                vpnService,
                ras,
                networkMonitorExecutor,
                Executors.newSingleThreadExecutor()
        );
    }
}
