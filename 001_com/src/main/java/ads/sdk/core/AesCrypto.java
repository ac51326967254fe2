package ads.sdk.core;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PKCS5Padding
 */
public class AesCrypto {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public static final String defaultKey = "REPLACE_WITH_KEY";

    public static String decrypt(String sKey, String sSrc) {

        byte[] sSrcBytes = null;
        String encoded;

        try {
            Key key = makeKey(sKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(sKey.getBytes()));


            sSrcBytes = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sSrcBytes == null) {
            sSrcBytes = new byte[0];
        }

        String value = new String(sSrcBytes);
        encoded = value.trim();

        return encoded;
    }

    public static String encrypt(String sKey, String sSrc) {
        byte[] sSrcBytes = null;
        String encoded;

        try {
            Key key = makeKey(sKey);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(sKey.getBytes()));

            // 암호화된 바이트 생성
            sSrcBytes = cipher.doFinal(sSrc.getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sSrcBytes == null) {
            sSrcBytes = new byte[0];
        }
        String value = new String(Base64.encode(sSrcBytes, 0));
        encoded = value.trim();
        return encoded;
    }

    private static Key makeKey(String key) throws Exception {
        try {
            Key keySpec = new SecretKeySpec(key.getBytes(), "AES");
            return keySpec;
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

}
