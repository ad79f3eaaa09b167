package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base for a stream cipher that XORs its input with 64-byte keystream blocks.
 * <p>
 * Subclasses only define how the internal state is formed from the nonce and the counter.
 */
public abstract class StreamCipherBase {
    public int[] keyWords;
    public final int initialCounter;

    /**
     * Converts the 32-byte key to words and keeps the initial counter.
     */
    public StreamCipherBase(byte[] key, int initialCounter) throws InvalidKeyException {
        // Any other key length is rejected before conversion, so keyWords always comes from
        // exactly 32 bytes.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.keyWords = CipherWords.bytesToWords(key);
        this.initialCounter = initialCounter;
    }

    /**
     * Generates a 64 byte long keystream block to be used in the encryption.
     */
    public ByteBuffer keystreamBlock(byte[] nonce, int counter) {
        int[] initialState = expandState(CipherWords.bytesToWords(nonce), counter);
        // The permutation runs on a copy so the unpermuted state can be added back word by word;
        // int addition wraps modulo 2^32.
        int[] keystreamWords = initialState.clone();
        CipherWords.permute(keystreamWords);
        for (int i = 0; i < initialState.length; i++) {
            initialState[i] += keystreamWords[i];
        }
        ByteBuffer keystreamBytes = ByteBuffer
                .allocate(64)
                .order(ByteOrder.LITTLE_ENDIAN);
        // Sixteen little-endian words fill the 64 bytes. expandState must return at least 16 words
        // or this put throws. The buffer's position stays 0 because the write goes through a view.
        keystreamBytes.asIntBuffer().put(initialState, 0, 16);
        return keystreamBytes;
    }

    /**
     * Inserts the nonce integers and a counter into the internal state of the cipher.
     */
    public abstract int[] expandState(int[] nonceWords, int counter);


    /**
     * Encrypts a plaintext using the given nonce.
     * <p>
     * The plaintext is processed in chunks of 64 bytes. For each chunk a keystream block
     * is generated, with the counter increased by one for every block.
     * <p>
     * If the last plaintext chunk is less than 64 bytes long,
     * only the first n bytes of the keystream block are used
     * for the encryption, where n is the remaining length of the chunk.
     * This is achieved by {@link KeystreamXor#xorInto(ByteBuffer, ByteBuffer, ByteBuffer, int)}.
     */
    public byte[] encrypt(byte[] nonce, ByteBuffer input) throws GeneralSecurityException {
        ByteBuffer output = ByteBuffer.allocate(input.remaining());
        processBytes(nonce, output, input);
        return output.array();
    }


    /**
     * Like {@link #encrypt(byte[], ByteBuffer)} but writes to a given output buffer.
     */
    public void encryptInto(ByteBuffer output, byte[] nonce, byte[] input)
            throws GeneralSecurityException {
        // Checked up front so a short buffer fails before any block is processed.
        if (output.remaining() < input.length) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        processBytes(nonce, output, ByteBuffer.wrap(input));
    }

    /**
     * Returns the length in bytes of the nonce used by this cipher.
     */
    public abstract int nonceLength();

    public final void processBytes(byte[] nonce, ByteBuffer output, ByteBuffer input)
            throws GeneralSecurityException {
        // The nonce length is checked before any byte is written to output.
        if (nonce.length != nonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be "
                    + nonceLength());
        }
        int remainder = input.remaining();
        int numBlocks = remainder / 64;
        // One extra pass handles the tail. For example, 130 bytes give numBlocks 2 and counters
        // initialCounter to initialCounter + 2, with the last block using 2 bytes. A multiple of
        // 64, or empty input, still computes a final block and uses 0 bytes of it.
        for (int i = 0; i < numBlocks + 1; i++) {
            ByteBuffer keystream = keystreamBlock(nonce, initialCounter + i);
            if (i == numBlocks) {
                KeystreamXor.xorInto(output, input, keystream, remainder % 64);
            } else {
                KeystreamXor.xorInto(output, input, keystream, 64);
            }
        }
    }
}
