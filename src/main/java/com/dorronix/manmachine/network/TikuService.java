/*
 * Holds the default base URL that RetrofitUtils uses for this service.
 */
package com.dorronix.manmachine.network;

public interface TikuService {
    String BASE_URL = "https://questions.example";
}
