/*
 * Checks the three outcomes of asResult on a Retrofit Response.
 */
package com.seltera.berlintoiletapp

import com.seltera.berlintoiletapp.utils.asResult
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ApiUtilsTest {
    @Test
    fun `asResult gives the body, and fails on an empty body or an HTTP error`() {
        assertEquals("order", Response.success("order").asResult().getOrThrow())
        assertEquals("Empty response", Response.success<String?>(null).asResult().exceptionOrNull()?.message)
        // The error response has status 404 and a JSON body, and the failure message names only
        // the code.
        assertEquals("Network error: 404",
            Response.error<String>(404, "{}".toResponseBody()).asResult().exceptionOrNull()?.message)
    }
}
