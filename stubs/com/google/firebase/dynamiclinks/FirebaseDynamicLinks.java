// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks: the served AAR (18.0.0) makes
// and resolves links through Google Play services and a Google service that has been shut down, so
// it cannot work here. This stand-in makes a short link <domain prefix>/<code> from the builder's
// inputs, keeps code -> deep link in this process's memory, and resolves an opened short link (or a
// long link carrying a "link" parameter) back to its deep link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private final Map<String, Uri> links = new HashMap<>(); // "<domain prefix>/<code>" -> deep link

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /** The deep link behind the link that opened the app, or a null result when there is none. */
    public synchronized Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri link = links.get(data.toString());
        if (link == null && data.isHierarchical() && data.getQueryParameter("link") != null) {
            link = Uri.parse(data.getQueryParameter("link"));
        }
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(link));
    }

    synchronized Task<ShortDynamicLink> shorten(String domainUriPrefix, Uri link) {
        if (domainUriPrefix == null || link == null) {
            return Tasks.forException(new IllegalArgumentException("A link and a domain URI prefix are required."));
        }
        String shortLink = domainUriPrefix.replaceAll("/+$", "") + "/" + code(link.toString());
        links.put(shortLink, link);
        Uri uri = Uri.parse(shortLink);
        return Tasks.forResult(() -> uri);
    }

    private static String code(String link) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(link.getBytes(StandardCharsets.UTF_8));
            StringBuilder code = new StringBuilder();
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            for (int i = 0; i < 10; i++) code.append(chars.charAt((hash[i] & 0xff) % chars.length()));
            return code.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
