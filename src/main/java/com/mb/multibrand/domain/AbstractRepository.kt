package com.mb.multibrand.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base for repositories. handle rethrows any failure and is cancelled along with its caller's
 * coroutine.
 */
abstract class AbstractRepository {
    /** Runs [block] off the main thread; a failure reaches the caller. */
    protected suspend fun <T> handle(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
}
