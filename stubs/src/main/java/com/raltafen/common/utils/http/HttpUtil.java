package com.raltafen.common.utils.http;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Stand-in for the platform's HTTP helper, handing the calls to Spring's RestTemplate. Each call
 * returns the answer's body, or null when the call fails.
 */
public class HttpUtil {
    private static final Logger logger = LoggerFactory.getLogger(HttpUtil.class);
    private static final RestTemplate restTemplate = new RestTemplate();

    public static String doPost(String url, String json) {
        return doPost(url, Collections.singletonMap("Content-Type", "application/json"), json);
    }

    public static String doPost(String url, Map<String, String> headers, String json) {
        return exchange(HttpMethod.POST, url, headers, json, Collections.emptyMap());
    }

    public static String doGet(String url, Map<String, String> headers, Map<String, ?> params) {
        return exchange(HttpMethod.GET, url, headers, null, params);
    }

    private static String exchange(HttpMethod method, String url, Map<String, String> headers, String body, Map<String, ?> params) {
        try {
            UriComponentsBuilder uri = UriComponentsBuilder.fromHttpUrl(url);
            params.forEach(uri::queryParam);
            HttpHeaders httpHeaders = new HttpHeaders();
            headers.forEach(httpHeaders::set);
            return restTemplate.exchange(uri.encode().build().toUri(), method, new HttpEntity<>(body, httpHeaders), String.class).getBody();
        } catch (RuntimeException e) {
            // RestTemplate throws a RestClientException on a 4xx or 5xx status or an I/O error;
            // here any such failure is logged and gives null, as an empty body also does.
            logger.warn("{} {} failed: {}", method, url, e.toString());
            return null;
        }
    }
}
