package com.solnotra.sdk.auth.di.modules

import com.facebook.CallbackManager
import com.google.firebase.auth.FirebaseAuth
import com.solnotra.sdk.auth.AuthSdkManagerImpl
import com.solnotra.sdk.auth.common.AuthAggregatorScope
import com.solnotra.sdk.auth.common.CustomDispatchers
import com.solnotra.sdk.auth.data.repository.FirebaseAuthManager
import com.solnotra.sdk.auth.data.repository.PriraDorAuthManager
import com.solnotra.sdk.auth.data.repository.ValidationRepository
import com.solnotra.sdk.auth.domain.repository.AuthManager
import com.solnotra.sdk.auth.ui.model.AuthType
import com.prirador.v2.android.sdk.main.PriradorPhoneHint

/**
 * A Dependency Injection module that uses an object creator pattern
 * to instantiate and hold all of the module's dependencies as singletons.
 */
internal object DataAccessModule {

    /**
     * Provides a single instance of AuthSdkManagerImpl.
     * Note: Unlike other dependencies, this one is created directly, not via a private `create...` function.
     */
    @get:JvmName("authSdkManagerInstance")
    private val authSdkManager: AuthSdkManagerImpl by lazy { AuthSdkManagerImpl() }

    // Provides a single instance of coroutine dispatchers.
    @get:JvmName("dispatchersInstance")
    private val dispatchers: CustomDispatchers by lazy { createAuthAggregatorScope() }

    /**
     * Provides a single instance of CallbackManager for Facebook Login.
     */
    @get:JvmName("callbackManagerInstance")
    private val callbackManager: CallbackManager by lazy { createCallbackManager() }

    /** Provides a single instance of FirebaseAuth. */
    @get:JvmName("firebaseAuthInstance")
    private val firebaseAuth by lazy { createFirebaseAuth() }

    /** Provides a single instance of the ValidationRepository, a shared dependency. */
    private val validationRepository by lazy { createValidationRepository() }

    // --- AuthManager Dependencies ---

    /** Provides a single instance of the FirebaseAuthManager for authentication logic. */
    private val firebaseAuthManager by lazy { createFirebaseAuthManager() }

    /** Provides a single instance of the PriraDorAuthManager for authentication logic. */
    private val priraDorAuthManager by lazy { createPriraDorAuthManager() }

    /** Provides a single, reusable instance of PriradorPhoneHint. */
    @get:JvmName("priradorPhoneHintInstance")
    private val priradorPhoneHint by lazy { createPriradorPhoneHint() }


    // --- Factory Functions ---

    /** Creates the instance of CallbackManager for Facebook Login. */
    private fun createCallbackManager(): CallbackManager {
        // Called once, through the lazy callbackManager, so every caller of getCallbackManager()
        // shares the same instance for Facebook Login results.
        return CallbackManager.Factory.create()
    }

    /** Creates an instance of FirebaseAuthManager with its dependencies injected. */
    private fun createFirebaseAuthManager(): FirebaseAuthManager {
        // Goes through the lazy firebaseAuth property, so this manager uses the same FirebaseAuth
        // that getFirebaseAuth() returns.
        return FirebaseAuthManager(resolveFirebaseAuth())
    }

    /**
     * Creates the singleton instance of FirebaseAuth.
     */
    private fun createFirebaseAuth(): FirebaseAuth {
        // Runs on first access only, so the default Firebase app must be initialized before any
        // FirebaseAuth or FirebaseAuthManager is requested.
        return FirebaseAuth.getInstance()
    }

    /** Creates an instance of PriraDorAuthManager with its dependencies injected. */
    private fun createPriraDorAuthManager(): PriraDorAuthManager {
        // Takes the shared ValidationRepository, not a fresh one.
        return PriraDorAuthManager(resolveValidationRepository())
    }

    /** Creates the singleton instance of PriradorPhoneHint. */
    private fun createPriradorPhoneHint(): PriradorPhoneHint {
        return PriradorPhoneHint()
    }

    /** Creates the instance of ValidationRepository. */
    private fun createValidationRepository(): ValidationRepository {
        return ValidationRepository()
    }

    /**
     * Creates the single instance of the AuthAggregatorScope.
     */
    private fun createAuthAggregatorScope(): AuthAggregatorScope {
        // The dispatchers property is typed CustomDispatchers, so AuthAggregatorScope must stay a
        // CustomDispatchers for this to compile.
        return AuthAggregatorScope()
    }

    // --- Internal Resolvers ---

    /** Resolves the custom dispatchers dependency. */
    private fun resolveDispatchers(): CustomDispatchers {
        // Every property here uses Kotlin's default synchronized lazy, so each one is created once
        // even if first requested from several threads.
        return dispatchers
    }

    private fun resolveAuthSdkManager(): AuthSdkManagerImpl {
        return authSdkManager
    }

    /** Resolves the CallbackManager dependency for internal use. */
    private fun resolveCallbackManager(): CallbackManager {
        return callbackManager
    }

    /** The resolver for the FirebaseAuth dependency. */
    private fun resolveFirebaseAuth(): FirebaseAuth {
        return firebaseAuth
    }

    /** The resolver for the ValidationRepository dependency. */
    private fun resolveValidationRepository(): ValidationRepository {
        return validationRepository
    }

    /** Resolves the FirebaseAuthManager dependency. */
    private fun resolveFirebaseAuthManager(): FirebaseAuthManager {
        return firebaseAuthManager
    }

    /** Resolves the PriraDorAuthManager dependency. */
    private fun resolvePriraDorAuthManager(): PriraDorAuthManager {
        return priraDorAuthManager
    }

    /** Resolves the PriradorPhoneHint dependency. */
    private fun resolvePriradorPhoneHint(): PriradorPhoneHint {
        return priradorPhoneHint
    }

    // --- Provider Getters ---

    /**
     * Provides the custom dispatchers.
     */
    fun getDispatchers(): CustomDispatchers {
        return resolveDispatchers()
    }

    /**
     * Provides a getter for the CallbackManager.
     */
    fun getCallbackManager(): CallbackManager {
        return resolveCallbackManager()
    }

    /**
     * Provides a getter for the FirebaseAuth instance.
     */
    fun getFirebaseAuth(): FirebaseAuth {
        return resolveFirebaseAuth()
    }

    /**
     * Provides a getter for the FirebaseAuthManager.
     */
    fun getFirebaseAuthManager(): AuthManager {
        // Returned as the AuthManager interface, so callers cannot depend on the concrete class.
        return resolveFirebaseAuthManager()
    }

    /**
     * Provides a getter for the PriraDorAuthManager.
     */
    fun getPriraDorAuthManager(): AuthManager {
        return resolvePriraDorAuthManager()
    }

    /**
     * Selects the appropriate AuthManager based on the provided AuthType.
     *
     * @param authType The authentication provider to use (FIREBASE or PRIRADOR).
     * @return A concrete implementation of the [AuthManager] interface.
     */
    fun getAuthManager(authType: AuthType): AuthManager {
        // This when has no else branch, so adding a value to AuthType will not compile until it
        // gets a branch here.
        return when (authType) {
            AuthType.FIREBASE -> getFirebaseAuthManager()
            AuthType.PRIRADOR -> getPriraDorAuthManager()
        }
    }

    /** Provides a getter for the AuthSdkManager instance. */
    fun getAuthSdkManager(): AuthSdkManagerImpl {
        return resolveAuthSdkManager()
    }
    /** Provides a getter for the PriradorPhoneHint instance. */
    fun getPriradorPhoneHint(): PriradorPhoneHint {
        return resolvePriradorPhoneHint()
    }
}
