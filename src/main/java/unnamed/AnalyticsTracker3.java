/*
 * Turns app events into named analytics calls. Each trackX method checks its arguments, builds an
 * immutable property map with fixed snake_case keys and hands it to track. track forwards the name
 * and map to one static AnalyticsPort, which starts as the port's default and can be swapped at
 * any time with setPort. That port is shared by every caller, so events sent before a swap go to
 * the old port. Flags are sent as the strings "true" or "false", while counts and durations stay
 * boxed numbers.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class AnalyticsTracker3 {

    public static final AnalyticsTracker3 INSTANCE = new AnalyticsTracker3();
    /**
     * Static and mutable: whichever port was set last receives every later event, from any caller.
     */
    public static AnalyticsPort port = AnalyticsPort.instance.getDefault();

    // Default-argument variant of track(): bit 2 of mask means "no properties given".
    public static void trackDefault(
            AnalyticsTracker3 this_, String name, Map properties, int mask, Object marker
    ) {
        // Without bit 2 the caller's map is used as given, and a null map then fails the non-null
        // check in track.
        if ((mask & 2) != 0) {
            properties = MapsKt.emptyMap();
        }
        this_.track(name, properties);
    }

    public final void trackAppForeground(long fromBackground) {
        // The value is boxed as a Long, so the port receives a numeric property, not a string.
        track("app_foreground", MapsKt.mapOf(TuplesKt.to("from_background", Long.valueOf(fromBackground))));
    }

    public final void trackAppLaunch() {
        // Passes mask 2 with a null map, so trackDefault substitutes an empty map and the event
        // carries only its name.
        trackDefault(this, "app_launch", null, 2, null);
    }

    public final void trackCallEnd(String callType, String personaId, long durationSec) {
        Intrinsics.checkNotNullParameter(callType, "callType");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        // duration_sec is boxed as a Long. The map keeps its keys in the order the pairs are
        // listed here.
        track("call_end", MapsKt.mapOf(
                TuplesKt.to("call_type", callType),
                TuplesKt.to("persona_id", personaId),
                TuplesKt.to("duration_sec", Long.valueOf(durationSec))));
    }

    public final void trackCallStart(String callType, String personaId) {
        Intrinsics.checkNotNullParameter(callType, "callType");
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        track("call_start", MapsKt.mapOf(
                TuplesKt.to("call_type", callType),
                TuplesKt.to("persona_id", personaId)));
    }

    public final void trackChatReceive(String model, long tokensUsed, long latencyMs, String chatMode) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(chatMode, "chatMode");
        track("chat_receive", MapsKt.mapOf(
                TuplesKt.to("model", model),
                TuplesKt.to("tokens_used", Long.valueOf(tokensUsed)),
                TuplesKt.to("latency_ms", Long.valueOf(latencyMs)),
                TuplesKt.to("chat_mode", chatMode)));
    }

    public final void trackChatSend(String type, String chatMode, String model) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(chatMode, "chatMode");
        Intrinsics.checkNotNullParameter(model, "model");
        track("chat_send", MapsKt.mapOf(
                TuplesKt.to("type", type),
                TuplesKt.to("chat_mode", chatMode),
                TuplesKt.to("model", model)));
    }

    public final void trackDiaryGenerate(String trigger, boolean hasKeywords) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // has_keywords is sent as String.valueOf of the flag, so true becomes "true", like the
        // other flag properties.
        track("diary_generate", MapsKt.mapOf(
                TuplesKt.to("trigger", trigger),
                TuplesKt.to("has_keywords", String.valueOf(hasKeywords))));
    }

    public final void setPort(AnalyticsPort port) {
        Intrinsics.checkNotNullParameter(port, "port");
        // Writes the shared static field, so the new port takes effect for every caller, not just
        // this instance.
        AnalyticsTracker3.port = port;
    }

    public final void trackMbtiComplete(String mode, String resultType) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(resultType, "resultType");
        track("mbti_complete", MapsKt.mapOf(
                TuplesKt.to("mode", mode),
                TuplesKt.to("result_type", resultType)));
    }

    public final void trackMemoryDelete(String memoryType) {
        Intrinsics.checkNotNullParameter(memoryType, "memoryType");
        track("memory_delete", MapsKt.mapOf(
                TuplesKt.to("memory_type", memoryType)));
    }

    public final void trackMemorySearch(int queryLength, int resultCount) {
        // Both values are boxed as Integer, unlike the Long values in other events. Only the
        // query's length is sent, never its text.
        track("memory_search", MapsKt.mapOf(TuplesKt.to("query_length", Integer.valueOf(queryLength)), TuplesKt.to("result_count", Integer.valueOf(resultCount))));
    }

    public final void trackPaymentStart(String productType, String productId, String amount) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(amount, "amount");
        // amount arrives as a String and is forwarded unchanged, so any formatting is up to the
        // caller.
        track("payment_start", MapsKt.mapOf(
                TuplesKt.to("product_type", productType),
                TuplesKt.to("product_id", productId),
                TuplesKt.to("amount", amount)));
    }

    public final void trackPaymentSuccess(String productType, String productId, String amount) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(amount, "amount");
        // Uses the same three keys as trackPaymentStart and differs only in the event name.
        track("payment_success", MapsKt.mapOf(
                TuplesKt.to("product_type", productType),
                TuplesKt.to("product_id", productId),
                TuplesKt.to("amount", amount)));
    }

    public final void trackPaywallShow(String feature, String blockReason) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(blockReason, "blockReason");
        track("paywall_show", MapsKt.mapOf(
                TuplesKt.to("feature", feature),
                TuplesKt.to("block_reason", blockReason)));
    }

    public final void trackPersonaCreate(String method, boolean hasCustomVibe) {
        Intrinsics.checkNotNullParameter(method, "method");
        track("persona_create", MapsKt.mapOf(TuplesKt.to("method", method), TuplesKt.to("has_custom_vibe", String.valueOf(hasCustomVibe))));
    }

    public final void trackPersonaDelete(String personaId, int daysSinceCreate) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        // days_since_create is an Integer supplied by the caller, and nothing here checks that it
        // is non-negative.
        track("persona_delete", MapsKt.mapOf(TuplesKt.to("persona_id", personaId), TuplesKt.to("days_since_create", Integer.valueOf(daysSinceCreate))));
    }

    public final void trackPersonaEdit(String personaId, String fieldsChanged) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(fieldsChanged, "fieldsChanged");
        track("persona_edit", MapsKt.mapOf(TuplesKt.to("persona_id", personaId), TuplesKt.to("fields_changed", fieldsChanged)));
    }

    public final void trackPlanSelect(String planId) {
        Intrinsics.checkNotNullParameter(planId, "planId");
        track("plan_select", MapsKt.mapOf(TuplesKt.to("plan_id", planId)));
    }

    public final void trackTopupBuy(String packId, boolean locked) {
        Intrinsics.checkNotNullParameter(packId, "packId");
        // packId is reported under the key product_id, the same key the payment events use, and
        // locked goes out as "true" or "false".
        track("topup_buy", MapsKt.mapOf(TuplesKt.to("product_id", packId), TuplesKt.to("locked", String.valueOf(locked))));
    }

    public final void track(String name, Map properties) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(properties, "properties");
        // Both arguments are checked before forwarding, so a null name or map never reaches the
        // port.
        port.track(name, properties);
    }

    public final void trackUserLogin(String provider, boolean isNewUser) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // is_new_user is sent as the string "true" or "false", not as a boolean.
        track("user_login", MapsKt.mapOf(TuplesKt.to("provider", provider), TuplesKt.to("is_new_user", String.valueOf(isNewUser))));
    }

    public final void trackWeeklyReportView(String personaId) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        track("weekly_report_view", MapsKt.mapOf(TuplesKt.to("persona_id", personaId)));
    }
}
