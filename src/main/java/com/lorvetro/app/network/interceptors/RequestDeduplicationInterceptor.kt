/*
 * Collapses identical concurrent OkHttp requests so that one call goes to the network and the
 * others replay its buffered response. Callers are grouped by RequestSignature in a shared
 * concurrent map. The first caller to claim an entry's PendingRequest becomes the leader: it runs
 * the call, copies the response into memory and releases a latch. Followers wait on that latch and
 * rebuild their own Response from the copy. When a leader fails, the PendingRequest is swapped so
 * that a waiting caller can lead a retry, with at most two attempts per entry.
 */
package com.lorvetro.app.network.interceptors

import com.lorvetro.core.utility.LogUtils
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Singleton
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The in-flight map only coalesces calls that pass through this same instance.
 */
@Singleton
class RequestDeduplicationInterceptor : Interceptor {

    /**
     * Each entry lives while a request with that signature is in flight. It holds the current
     * PendingRequest and an attempt count shared by every caller of that signature.
     */
    private val inFlight = ConcurrentHashMap<RequestSignature, DedupEntry>()

    // Seconds a duplicate request waits for the leader on each try
    private val waitTimeout: Long = 45

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        val signature = try {
            RequestSignature(request)
        } catch (e: IOException) {
            LogUtils.logErrorWithThrowable(
                "RequestDeduplication",
                "Failed to create request signature, proceeding without deduplication",
                e
            )
            return chain.proceed(request)
        }

        // Timed-out waits, counted over all rounds
        val waitIteration = AtomicInteger()
        while (true) {
            // computeIfAbsent is atomic, so equal signatures share one entry. pending is read
            // once, so the whole round works on a single PendingRequest even if another thread
            // swaps it.
            val entry = inFlight.computeIfAbsent(signature) { DedupEntry() }
            val pending = entry.pending

            // Try to claim leadership for this request
            if (pending.tryClaim()) {
                var received = false
                try {
                    // Prevent infinite retry loops
                    if (entry.attempts.incrementAndGet() > 2) {
                        inFlight.remove(signature, entry)
                        throw IOException("Max dedup attempts exceeded")
                    }
                    
                    // Execute the actual request
                    val response = chain.proceed(request)
                    // store reads the whole body with bytes(), which consumes the original body,
                    // so the leader also returns a rebuilt copy. It then releases the latch so
                    // followers can proceed.
                    pending.store(response)
                    received = true
                    
                    // Create response for leader
                    pending.toResponse(request)?.let { leaderResponse ->
                        inFlight.remove(signature, entry)
                        return leaderResponse
                    }
                    inFlight.remove(signature, entry)
                    // This throw is caught below. With attempts at 1 the loop retries; at 2 the
                    // exception is rethrown to the caller.
                    throw pending.failure ?: IOException("Failed to create response for leader")
                } catch (ex: Exception) {
                    // Non-IO exceptions are wrapped, so callers of intercept only ever see
                    // IOException.
                    val ioException = ex.toIOException()
                    // After store has run the latch is already released, so fail is skipped to
                    // avoid changing the outcome followers read.
                    if (!received) {
                        pending.fail(ioException)
                    }
                    // After the second attempt the entry is removed, so a later identical request
                    // starts fresh with a count of 0.
                    if (entry.attempts.get() >= 2) {
                        inFlight.remove(signature, entry)
                        throw ioException
                    }
                    // Reset for retry
                    resetPending(entry, pending)
                } finally {
                    // This also covers Errors that the catch above does not handle. It marks the
                    // slot failed so followers do not sit out their full timeout behind a dead
                    // leader.
                    if (!received && pending.isPending()) {
                        pending.fail(IOException("Leader exited unexpectedly"))
                    }
                }
                // The loop restarts. Whoever claims the fresh PendingRequest first, this caller or
                // a follower, leads the next attempt.
                continue
            }

            // Follower: wait for leader to complete
            try {
                var completed = pending.await(waitTimeout, TimeUnit.SECONDS)
                while (!completed) {
                    if (waitIteration.incrementAndGet() > 2) {
                        throw IOException("Timeout waiting for duplicate request")
                    }
                    completed = pending.await(waitTimeout, TimeUnit.SECONDS)
                }
                
                // Check for failure
                val failure = pending.failure
                // If several followers see the failure, they all call resetPending, but only the
                // first swap takes effect. They then race for leadership of the one new
                // PendingRequest.
                if (failure != null) {
                    if (entry.attempts.get() >= 2) {
                        inFlight.remove(signature, entry)
                        throw failure
                    }
                    // Leader failed, try to become leader
                    resetPending(entry, pending)
                    continue
                }
                
                // Create response for follower
                pending.toResponse(request)?.let { response ->
                    inFlight.remove(signature, entry)
                    return response
                }
                
                // Failed to create response
                inFlight.remove(signature, entry)
                throw pending.failure ?: IOException("Failed to create response for duplicate request")
                
            } catch (ex: InterruptedException) {
                // The interrupt flag is restored before the interrupt is converted into the
                // IOException that OkHttp expects.
                Thread.currentThread().interrupt()
                throw IOException("Interrupted while waiting for duplicate request", ex)
            }
        }
    }

    /**
     * The lock on the entry plus the identity check act as a compare-and-swap. Only the first
     * reset of a given PendingRequest replaces it; later callers find a newer object and leave it
     * alone.
     */
    private fun resetPending(entry: DedupEntry, current: PendingRequest) {
        synchronized(entry) {
            if (entry.pending === current) {
                entry.pending = PendingRequest()
            }
        }
    }

    private fun Exception.toIOException(): IOException {
        return this as? IOException ?: IOException("Leader request failed", this)
    }

    /**
     * pending is volatile so that every thread sees the object swapped in by resetPending.
     */
    private class DedupEntry {
        @Volatile
        var pending: PendingRequest = PendingRequest()
        val attempts: AtomicInteger = AtomicInteger(0)
    }

    /**
     * The response fields are written before the latch is counted down and read after await
     * returns. The latch therefore publishes them to follower threads.
     */
    private class PendingRequest {
        private val latch = CountDownLatch(1)
        private var code = 0
        private var message: String? = null
        private var headers: Headers? = null
        private var protocol: Protocol? = null
        private var body: ByteArray? = null
        private var contentType: MediaType? = null
        var failure: IOException? = null
            private set
        /**
         * The flag starts true, meaning the slot is still open. tryClaim sets it to false.
         */
        private val claimed = AtomicBoolean(true)

        fun await(timeout: Long, unit: TimeUnit): Boolean {
            return latch.await(timeout, unit)
        }

        /**
         * If store has already released the latch, countDown does nothing, but failure is still
         * overwritten.
         */
        fun fail(exception: IOException) {
            failure = exception
            latch.countDown()
        }

        /**
         * A null body leaves body and contentType unset. Any exception becomes failure, and
         * finally always releases the latch so waiters wake either way.
         */
        fun store(response: Response) {
            try {
                val responseBody = response.body
                if (responseBody != null) {
                    body = responseBody.bytes()
                    contentType = responseBody.contentType()
                }
                code = response.code
                message = response.message
                headers = response.headers
                protocol = response.protocol
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(
                    "RequestDeduplication",
                    "Failed to store response data",
                    e
                )
                failure = IOException("Failed to store response data", e)
            } finally {
                latch.countDown()
            }
        }

        /**
         * Missing parts fall back to HTTP/1.1, an empty message, no headers and an empty body. For
         * example, a stored 204 with no body rebuilds as a 204 with a zero-length body.
         */
        fun toResponse(originalRequest: Request): Response? {
            // Don't create response if there was a failure
            if (failure != null) {
                return null
            }
            
            return try {
                Response.Builder()
                    .request(originalRequest)
                    .protocol(protocol ?: Protocol.HTTP_1_1)
                    .code(code)
                    .message(message ?: "")
                    .headers(headers ?: headersOf())
                    .body((body ?: ByteArray(0)).toResponseBody(contentType))
                    .build()
            } catch (e: Exception) {
                LogUtils.logErrorWithThrowable(
                    "RequestDeduplication",
                    "Failed to create response from stored data",
                    e
                )
                null
            }
        }

        /**
         * This returns true until store or fail has released the latch.
         */
        fun isPending(): Boolean = latch.count > 0

        fun tryClaim(): Boolean {
            return claimed.compareAndSet(true, false)
        }
    }

    companion object
}
