/*
 * Converts between typed key and parameter objects and their serialized key templates for several
 * AEAD key types, and adapts a number of unrelated callback interfaces with small, stateless
 * bodies. It also logs ad request signals, looks up an optional FLAC extractor by reflection,
 * finds the first strong text direction, reads colors from a token reader, and lists the app's
 * running processes. The methods share no instance state, so any instance behaves like any other.
 * The companion object holds many ready-made instances plus helpers for running collected cleanups
 * and building process details.
 */
package androidx.lifecycle

import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import com.google.android.gms.internal.ads.ad1
import com.google.android.gms.internal.ads.bc1
import com.google.android.gms.internal.ads.be1
import com.google.android.gms.internal.ads.bg1
import com.google.android.gms.internal.ads.cr1
import com.google.android.gms.internal.ads.g01
import com.google.android.gms.internal.ads.h4
import com.google.android.gms.internal.ads.hf1
import com.google.android.gms.internal.ads.j3_2
import com.google.android.gms.internal.ads.k71
import com.google.android.gms.internal.ads.km0
import com.google.android.gms.internal.ads.ln0
import com.google.android.gms.internal.ads.me1
import com.google.android.gms.internal.ads.nu0
import com.google.android.gms.internal.ads.o70
import com.google.android.gms.internal.ads.o91
import com.google.android.gms.internal.ads.ob1
import com.google.android.gms.internal.ads.oc1
import com.google.android.gms.internal.ads.on
import com.google.android.gms.internal.ads.p61
import com.google.android.gms.internal.ads.p71
import com.google.android.gms.internal.ads.pq0
import com.google.android.gms.internal.ads.q40
import com.google.android.gms.internal.ads.q91
import com.google.android.gms.internal.ads.qb1
import com.google.android.gms.internal.ads.r61
import com.google.android.gms.internal.ads.s91
import com.google.android.gms.internal.ads.sr
import com.google.android.gms.internal.ads.tq
import com.google.android.gms.internal.ads.u51
import com.google.android.gms.internal.ads.ub1
import com.google.android.gms.internal.ads.uc1
import com.google.android.gms.internal.ads.v91
import com.google.android.gms.internal.ads.vq
import com.google.android.gms.internal.ads.w81
import com.google.android.gms.internal.ads.w91
import com.google.android.gms.internal.ads.x61
import com.google.android.gms.internal.ads.xb1
import com.google.android.gms.internal.ads.xe1
import com.google.android.gms.internal.ads.y61
import com.google.android.gms.internal.ads.y81
import com.google.android.gms.internal.ads.yn1
import com.google.android.gms.internal.ads.z91
import com.google.android.gms.internal.measurement.y4_2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import org.json.JSONException
import org.json.JSONObject

class u0_2() : com.google.android.gms.internal.ads.k0_2, com.google.android.gms.internal.ads.t0_2,
    o70, z4.q_2, on, nu0, t6.a_2, g01, q91, w81, o91, s91, y81, cr1, g3.k_2, i0.f_2, y7.e_2, p6.f_2, da.g_2,
    v9.x0_2, y2.d0_2, y3.a_2 {

    constructor(source: com.google.android.gms.internal.measurement.n0_2) : this()

    override fun a_5(): Any {
        throw IllegalStateException()
    }

    override fun c(error: y7.d_2) {
        // The failure is only logged and nothing is rethrown, so callers waiting on the form get
        // no signal from this method.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + error.b.toString())
    }

    @Throws(GeneralSecurityException::class)
    override fun d(parameters: u51): w91 {
        // Any parameters object other than p61 fails here with ClassCastException rather than
        // GeneralSecurityException.
        val aeadParameters = parameters as p61
        val keyTemplate = ad1.v()
        keyTemplate.f("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
        val keyFormat = qb1.v()
        val aesFormat = ub1.w()
        val aesParams = xb1.w()
        val aesCtrParam = aeadParameters.c
        // Each static setter applied to a builder's F comes right after a call to d() on that same
        // builder; new fields should follow the same pattern.
        aesParams.d()
        xb1.z(aesParams.F as xb1, aesCtrParam)
        val builtAesParams = aesParams.b() as xb1
        aesFormat.d()
        ub1.A(aesFormat.F as ub1, builtAesParams)
        aesFormat.d()
        ub1.B(aesFormat.F as ub1, aeadParameters.a)
        val builtAesFormat = aesFormat.b() as ub1
        keyFormat.d()
        qb1.A(keyFormat.F as qb1, builtAesFormat)
        val hmacFormat = uc1.x()
        // The HMAC half takes its params from r61.c on the whole parameters object, while its
        // other field comes from b and the AES half uses c and a.
        val hmacParams = r61.c(aeadParameters)
        hmacFormat.d()
        uc1.C(hmacFormat.F as uc1, hmacParams)
        hmacFormat.d()
        uc1.D(hmacFormat.F as uc1, aeadParameters.b)
        val builtHmacFormat = hmacFormat.b() as uc1
        keyFormat.d()
        qb1.B(keyFormat.F as qb1, builtHmacFormat)
        // The template value is the serialized combined format, and the output prefix type is
        // mapped from field e by r61.d.
        keyTemplate.g((keyFormat.b() as qb1).c())
        keyTemplate.e(r61.d(aeadParameters.e))
        return w91.b(keyTemplate.b() as ad1)
    }

    @Throws(JSONException::class)
    override fun f_3(input: Any?): Any {
        // Input that is not a JSONObject fails with ClassCastException. toString(2) pretty-prints
        // with two-space indents, and the same object is returned unchanged after logging.
        val signals = input as JSONObject
        j5.f0_2.a("GMS AdRequest Signals: ")
        j5.f0_2.a(signals.toString(2))
        return signals
    }

    @Throws(GeneralSecurityException::class)
    override fun g(key: y4_2): v91 {
        val chachaKey = key as k71
        val keyProto = oc1.w()
        // The whole key byte array, from offset 0 to its full length, is copied into the proto
        // value.
        val keyBytes = chachaKey.h.q()
        val keyValue = xe1.I(keyBytes, 0, keyBytes.size)
        keyProto.d()
        oc1.B(keyProto.F as oc1, keyValue)
        // The serialization carries the type URL, the serialized proto, the fixed 2, the prefix
        // mapped by p71.b from g.a, and the key's j field.
        return v91.a(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
            (keyProto.b() as oc1).c(),
            2,
            p71.b(chachaKey.g.a),
            chachaKey.j
        )
    }

    @Throws(GeneralSecurityException::class)
    override fun o(serializedParameters: w91): u51 {
        val keyTemplate = serializedParameters.b
        // The type URL must match exactly. A mismatch throws IllegalArgumentException, which is
        // not a GeneralSecurityException.
        if (keyTemplate.B() != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesEaxProtoSerialization.parseParameters: " + keyTemplate.B()
            )
        }
        val format: bc1
        try {
            // Only bg1 parse errors are wrapped into GeneralSecurityException, and the cause is
            // kept.
            format = bc1.y(keyTemplate.A(), hf1.b)
        } catch (e: bg1) {
            throw GeneralSecurityException("Parsing AesEaxParameters failed: ", e)
        }
        val builder = vq()
        builder.r(format.v())
        builder.l(format.z().v())
        builder.A()
        builder.I = x61.a(keyTemplate.z())
        return builder.J()
    }

    @Throws(GeneralSecurityException::class)
    override fun r(serializedKey: z91): y4_2 {
        val keySerialization = serializedKey as v91
        // The cast to v91 happens before the type URL check, so other z91 types fail with
        // ClassCastException.
        if (keySerialization.a != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey")
        }
        try {
            val protoKey = ob1.y(keySerialization.c, hf1.b)
            // The outer key, the inner AES key and the inner HMAC key must each report version 0.
            // These checks throw GeneralSecurityException directly, so the bg1 catch below does
            // not touch them.
            if (protoKey.v() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            if (protoKey.z().v() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner AES CTR keys are accepted")
            }
            if (protoKey.A().v() != 0) {
                throw GeneralSecurityException("Only version 0 keys inner HMAC keys are accepted")
            }
            // Parameters are rebuilt from the parsed key itself: two values from the inner keys'
            // byte fields, two from their params, the hash through r61.a, and the prefix through
            // r61.b from the serialization's e.
            val parametersBuilder = ln0(0)
            parametersBuilder.i(protoKey.z().A().p())
            parametersBuilder.n(protoKey.A().B().p())
            parametersBuilder.o(protoKey.z().z().v())
            parametersBuilder.q(protoKey.A().A().v())
            parametersBuilder.J = r61.a(protoKey.A().A().w())
            parametersBuilder.K = r61.b(keySerialization.e)
            val parameters = parametersBuilder.v()
            val keyBuilder = vq(null as tq?)
            keyBuilder.F = parameters
            // Both inner key byte fields are wrapped through km0.m, and the serialization's f
            // field is carried into I.
            keyBuilder.G = km0.m(protoKey.z().A().b())
            keyBuilder.H = km0.m(protoKey.A().B().b())
            keyBuilder.I = keySerialization.f
            return keyBuilder.I()
        } catch (e: bg1) {
            // The parse error is replaced without attaching it as a cause.
            throw GeneralSecurityException("Parsing AesCtrHmacAeadKey failed")
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun a_4(): Constructor<*>? {
        // The static isAvailable method is invoked with a null receiver. A missing class or method
        // propagates as the declared reflection exceptions.
        val available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)
        // The comparison is true only for a Boolean true result; null or any other value returns
        // null.
        if (true == available) {
            // asSubclass rejects a loaded class that does not extend o0_2, and the constructor
            // looked up takes a single primitive int.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(com.google.android.gms.internal.ads.o0_2::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        }
        return null
    }

    override fun f(target: Any?) {
        (target as q40).d()
    }

    @Throws(GeneralSecurityException::class)
    override fun g_4(key: y4_2): Any {
        // A key of another type fails with ClassCastException. The result is built from the key's
        // h.F value (cast to me1) and its i field.
        val primitiveKey = key as y61
        return be1((primitiveKey.h.F as me1).b(), primitiveKey.i)
    }

    override fun b(first: String?, second: String?): String? {
        return null
    }

    override fun e(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    // Returns 0 for a right-to-left and 1 for a left-to-right first strong character, 2 if there is none.
    override fun h(sequence: CharSequence, length: Int): Int {
        // The value 2 means that no strong character has been seen yet, and the loop stops as soon
        // as that changes.
        var result = 2
        var index = 0
        while (index < length && result == 2) {
            // Only the first length characters are scanned, so a length of 0 returns 2. Embedding
            // and override marks count as strong. For "12ab", the digits map to 2 and the loop
            // goes on, then 'a' gives 1.
            result = when (Character.getDirectionality(sequence[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT -> 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING -> 1
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING -> 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            index++
        }
        return result
    }

    // Components given as fractions are scaled to the 0..255 range.
    @Throws(z2.a_2::class)
    override fun i(reader: z2.b_2, scale: Float): Any {
        // When L() reports 1, the components are bracketed by a() before and g() after.
        val inArray = reader.L() == 1
        if (inArray) {
            reader.a()
        }
        var red = reader.I()
        var green = reader.I()
        var blue = reader.I()
        // A fourth component is read only when L() reports 7. Otherwise alpha defaults to 1.0.
        var alpha = if (reader.L() == 7) reader.I() else 1.0
        if (inArray) {
            reader.g()
        }
        // Scaling happens only if all three color components are at most 1.0, and alpha is then
        // scaled separately only if it is also at most 1.0. For example, 0.5, 0.25, 1.0 with no
        // alpha gives red 127, green 63, blue 255 and alpha 255 after toInt truncation.
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt truncates toward zero rather than rounding.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    override fun k(value: pq0) {
    }

    override fun t(json: JSONObject): Any {
        return sr(json)
    }

    override fun v(uri: Uri?, headers: Map<*, *>?): Array<com.google.android.gms.internal.ads.o0_2> {
        // A new two-element array is built on every call, whatever uri and headers hold.
        return arrayOf(h4(), j3_2())
    }

    override fun y(task: t6.h_2<*>): Any? {
        return task.j()
    }

    companion object {
        /**
         * These are distinct instances, but they carry no state, so they behave alike and differ
         * only in identity.
         */
        @JvmField val E = u0_2()
        @JvmField val F = u0_2()
        @JvmField val G = u0_2()
        @JvmField val H = u0_2()
        @JvmField val I = u0_2()
        @JvmField val J = u0_2()
        @JvmField val K = u0_2()
        @JvmField val L = u0_2()
        @JvmField val M = u0_2()
        @JvmField val N = u0_2()
        @JvmField val O = u0_2()
        @JvmField val P = u0_2()
        @JvmField val Q = u0_2()
        @JvmField val R = u0_2()
        @JvmField val S = u0_2()
        @JvmField val T = u0_2()
        @JvmField val U = u0_2()
        @JvmField val V = u0_2()
        @JvmField val W = u0_2()
        @JvmField val X = u0_2()
        @JvmField val Y = u0_2()
        @JvmField val Z = u0_2()
        @JvmField val a0 = u0_2()
        /**
         * b0 is a different type from the instances above, built from yn1 with 14.
         */
        @JvmField val b0 = yn1(14)

        // Runs the block, then every collected cleanup; failures are combined and rethrown after all have run.
        @JvmStatic
        suspend fun runWithCleanUps(owner: u0_2, list: List<*>, api: u0.d0_2) {
            // The block passed through api.a receives this list through u0.g_2 and may add
            // cleanups to it. The cleanups run afterwards in the order they were added.
            val cleanUps = ArrayList<suspend () -> Unit>()
            // If api.a throws, the exception leaves this function before any collected cleanup
            // runs.
            api.a(u0.g_2(list, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // The first failure becomes the one thrown, and later failures are attached to
                    // it as suppressed. If the second and third cleanups throw, the second's
                    // exception is rethrown with the third's inside it.
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            if (failure != null) {
                throw failure
            }
        }

        @JvmStatic
        fun buildProcessDetails(processName: String, pid: Int = 0, importance: Int = 0): s8.t0_2 {
            val builder = o9.v_2(13)
            builder.processName = processName
            builder.pid = pid
            builder.importance = importance
            // Entries built here are never marked as the default process, unlike those from
            // getAppProcessDetails.
            builder.isDefaultProcess = false
            return builder.build()
        }

        @JvmStatic
        fun getAppProcessDetails(context: Context): ArrayList<s8.t0_2> {
            val uid = context.applicationInfo.uid
            val defaultProcessName = context.applicationInfo.processName
            // A missing ActivityManager or a null process list yields an empty result instead of
            // an error.
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val processes = manager?.runningAppProcesses
            // Null entries are dropped, and only processes sharing the app's uid are kept.
            val appProcesses = (processes ?: emptyList()).filterNotNull().filter { it.uid == uid }
            val details = ArrayList<s8.t0_2>(appProcesses.size)
            for (info in appProcesses) {
                val builder = o9.v_2(13)
                // A null process name aborts the whole listing with NullPointerException.
                val processName = info.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.pid = info.pid
                builder.importance = info.importance
                // A process is marked as the default when its name equals the application's
                // declared process name.
                builder.isDefaultProcess = info.processName == defaultProcessName
                details.add(builder.build())
            }
            return details
        }
    }
}
