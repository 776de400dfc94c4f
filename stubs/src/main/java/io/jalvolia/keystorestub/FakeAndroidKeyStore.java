/*
 * Stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks, for the tests of
 * both programs: the native app keeps its preferences in EncryptedSharedPreferences, and the
 * Capacitor LegacyAuth plugin reads them, both under a master key of that keystore. AES keys made
 * by its KeyGenerator are kept in memory under the alias of their KeyGenParameterSpec, and its
 * KeyStore hands them back. Surefire's listener (Installer) adds it before any test starts an app;
 * loaded outside Robolectric's sandbox, it reads the spec by reflection.
 */
package io.jalvolia.keystorestub;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registers an in-memory provider named AndroidKeyStore: its AES KeyGenerator stores each new key
 * in the static KEYS map under the spec's alias, and its KeyStore serves that same map, so keys
 * are shared across instances but last only for this JVM.
 */
public final class FakeAndroidKeyStore extends Provider {
    private static final Map<String, Key> KEYS = Collections.synchronizedMap(new HashMap<>());

    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", "1.0", "test keystore");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Installer extends RunListener {
        @Override
        public void testRunStarted(Description description) {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private final KeyGenerator aes;

        public AesGenerator() throws Exception {
            aes = KeyGenerator.getInstance("AES", "SunJCE");
        }

        @Override
        protected void engineInit(SecureRandom random) {}

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                aes.init(size > 0 ? size : 256);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            aes.init(keySize);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // A plain SunJCE key whose encoded bytes can be read, unlike keys from Android's
            // keystore, which never exports them.
            SecretKey key = aes.generateKey();
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Gives the current time on each call, not the date the entry was made, as Android does.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }
}
