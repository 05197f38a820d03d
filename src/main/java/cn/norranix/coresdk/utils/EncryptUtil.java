/*
 * Encrypts and decrypts short texts with an RSA key pair kept under a fixed alias through
 * KeyManager, and can also sign text with a private key. The single instance loads the pair on
 * first use, or generates it if the alias is absent. The public methods encrypt with the public
 * key and decrypt with the private key, and the ciphertext is wrapped in Base64. Without a key
 * pair both methods return the input unchanged. Any crypto failure is printed and gives an empty
 * string from encryption or null from decryption.
 */
package cn.norranix.coresdk.utils;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.Signature;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class EncryptUtil {
    private static final String UTF_8 = "UTF-8";
    private static final String IV_SEPARATOR = "]";
    private static volatile EncryptUtil mInstance;
    /**
     * PKCS#1 v1.5 padding limits each plaintext to one RSA block, the key length in bytes minus
     * 11. Longer input fails and takes the error path.
     */
    private final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private KeyPair mKeyPair;
    private EncryptUtil() {
        KeyManager keyManager = KeyManager.get();
        if (!keyManager.hasKey("default_alias")){
            mKeyPair = keyManager.generateAsymmetricKey("default_alias", KeyManager.DEFAULT_KEYSTORE_PASSWORD);
        }else{
            mKeyPair = keyManager.getAsymmetricKey("default_alias", KeyManager.DEFAULT_KEYSTORE_PASSWORD);
        }
    }

    /**
     * Used in both directions. Closing the CipherOutputStream runs the cipher's final step, so the
     * output is complete only after close.
     */
    private byte[] decode(@NonNull Cipher cipher, @NonNull byte[] data) throws IOException, IllegalBlockSizeException, BadPaddingException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CipherOutputStream cipherStream = new CipherOutputStream(output, cipher);
        cipherStream.write(data);
        cipherStream.close();
        return output.toByteArray();
    }

    /**
     * Double-checked locking on the volatile field creates the instance, and so loads the key
     * pair, only once.
     */
    public static EncryptUtil get(){
        if(mInstance == null){
            synchronized (EncryptUtil.class){
                if(mInstance == null)
                    mInstance = new EncryptUtil();
            }
        }
        return mInstance;
    }

    /**
     * 对文本进行解密
     */
    public String decrypt(@NonNull String encodedText){
        return mKeyPair != null ? decrypt(encodedText, mKeyPair) : encodedText;
    }

    /**
     * 对文本进行加密
     */
    public String encrypt(@NonNull String originText){
        return mKeyPair != null ? encrypt(originText, mKeyPair) : originText;
    }

    private String decrypt(@NonNull String encodedText, @NonNull KeyPair rsaKeyPair){
        return decrypt(encodedText, rsaKeyPair.getPrivate(), false);
    }

    private String encrypt(@NonNull String originText, @NonNull KeyPair rsaKeyPair) {
        return encrypt(originText, rsaKeyPair.getPublic(), false);
    }

    @SuppressWarnings("unused")
    private String decrypt(@NonNull String encodedText, @NonNull SecretKey secretKey){
        return decrypt(encodedText, secretKey, true);
    }

    /**
     * Produces a Base64 SHA1withRSA signature of the text's bytes in the platform default charset
     * rather than UTF-8, and returns an empty string on failure.
     */
    public String encrypt(@NonNull String originText, @NonNull PrivateKey privateKey){
        String encoded = "";
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(privateKey);
            signer.update(originText.getBytes());
            byte[] signature = signer.sign();
            encoded = Base64.encodeToString(signature, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }

    private String decrypt(@NonNull String encodedText, @NonNull Key key, boolean hasIV){
        String decode = null;
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // With an IV, the input is expected as Base64 IV, then the separator, then Base64
            // ciphertext, which is the layout encrypt writes when hasIV is set.
            if(hasIV) {
                String[] texts = encodedText.split(IV_SEPARATOR);
                String iv = texts[0];
                encodedText = texts[1];
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
            }else{
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            // Base64 is decoded before the cipher runs, and the plain bytes are read as UTF-8 to
            // match how encrypt encodes the text.
            byte[] decodeBytes = decode(cipher, Base64.decode(encodedText, Base64.DEFAULT));
            decode = new String(decodeBytes, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decode;
    }

    private String encrypt(@NonNull String originText, @NonNull SecretKey secretKey){
        return encrypt(originText, secretKey, true);
    }

    private String encrypt(@NonNull String originText, @NonNull Key key, boolean hasIV){
        String encoded = "";
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            if(hasIV)
                encoded = Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) + IV_SEPARATOR;
            encoded += Base64.encodeToString(decode(cipher, originText.getBytes(UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
