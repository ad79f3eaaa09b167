/*
 * Turns text into WordPiece token ids, using a vocabulary with one token per line. Loader builds
 * the token-to-id map from a file or a string and returns null instead of throwing when it cannot.
 * encode runs normalize, then tokenize, then wordPiece on each token, maps the pieces to ids,
 * wraps them in fixed start and end ids, truncates to maxLength and pairs them with an all-ones
 * mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;

public final class WordPieceTokenizer {
  public static final Loader loader = new Loader(null);
  /**
   * encode writes these fixed ids whatever the loaded vocabulary assigns; the vocabulary is never
   * consulted for them.
   */
  private static final int UNK_TOKEN_ID = 100;
  private static final int CLS_TOKEN_ID = 101;
  private static final int SEP_TOKEN_ID = 102;
  /**
   * Maps a token string to an Integer id, which is the token's line index in the vocabulary text.
   */
  public final Map vocab;

  public static final class Loader {
    public Loader() {}

    public Loader(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Decodes the file bytes as UTF-8 and passes the text to fromText; CancellationException is
     * rethrown so coroutine cancellation still propagates.
     */
    public final WordPieceTokenizer load(FileSource assetProvider, String vocabPath) {
      Intrinsics.checkNotNullParameter(assetProvider, "assetProvider");
      Intrinsics.checkNotNullParameter(vocabPath, "vocabPath");
      WordPieceTokenizer tokenizer = null;
      try {
        tokenizer = fromText(StringsKt.decodeToString(assetProvider.readBytes(vocabPath)));
      } catch (CancellationException e) {
        throw e;
      } catch (Exception e) {
        // a vocabulary that cannot be read yields no tokenizer
      }
      return tokenizer;
    }

    /**
     * Ids count every line, blank ones included, so lines a, blank, b give a=0 and b=2; a repeated
     * line keeps the id of its last occurrence because put overwrites. Text with no non-blank line
     * returns null.
     */
    public final WordPieceTokenizer fromText(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      WordPieceTokenizer tokenizer = null;
      try {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = StringsKt.lines(text).iterator();
        int i = 0;
        while (it.hasNext()) {
          Object next = it.next();
          int i2 = i + 1;
          if (i < 0) {
            CollectionsKt.throwIndexOverflow();
          }
          // each non-blank line is a vocabulary entry whose id is its line index
          CharSequence line = StringsKt.trim((String) next).toString();
          if (line.length() > 0) {
            linkedHashMap.put(line, Integer.valueOf(i));
          }
          i = i2;
        }
        if (linkedHashMap.isEmpty()) {
          return null;
        }
        tokenizer = new WordPieceTokenizer(linkedHashMap, null);
      } catch (CancellationException e) {
        throw e;
      } catch (Exception e) {
        // a malformed vocabulary yields no tokenizer
      }
      return tokenizer;
    }
  }

  public WordPieceTokenizer(Map vocab) {
    this.vocab = vocab;
  }

  public WordPieceTokenizer(Map vocab, DefaultConstructorMarker defaultConstructorMarker) {
    this(vocab);
  }

  public final Encoding encode(String text, int maxLength) {
    Intrinsics.checkNotNullParameter(text, "text");
    Iterable<String> tokens = tokenize(normalize(text));
    ArrayList arrayList = new ArrayList();
    for (String str : tokens) {
      CollectionsKt.addAll(arrayList, wordPiece(str));
    }
    List ids = new ArrayList();
    ids.add(Integer.valueOf(CLS_TOKEN_ID));
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      // A piece missing from vocab maps to id 100, and so does the literal [UNK] from wordPiece
      // when the vocabulary lacks it.
      Integer num = (Integer) vocab.get((String) it.next());
      ids.add(Integer.valueOf(num != null ? num.intValue() : UNK_TOKEN_ID));
    }
    ids.add(Integer.valueOf(SEP_TOKEN_ID));
    // Keeps maxLength - 1 ids and re-appends 102, giving exactly maxLength ids: with maxLength 4,
    // [101, a, b, c, 102] becomes [101, a, b, 102]. A maxLength of 1 leaves [102], and a maxLength
    // below 1 makes take throw IllegalArgumentException.
    if (ids.size() > maxLength) {
      ids = CollectionsKt.toMutableList(CollectionsKt.take(ids, maxLength - 1));
      ids.add(Integer.valueOf(SEP_TOKEN_ID));
    }
    // Every position gets mask 1 and no padding is added, so lengths vary with the input.
    int size = ids.size();
    List arrayList2 = new ArrayList(size);
    for (int i = 0; i < size; i++) {
      arrayList2.add(1);
    }
    return new Encoding(CollectionsKt.toIntArray(ids), CollectionsKt.toIntArray(arrayList2));
  }

  /**
   * Encodes each text on its own with the same maxLength and keeps the input order.
   */
  public final List encodeAll(List texts, int maxLength) {
    Intrinsics.checkNotNullParameter(texts, "texts");
    Iterable iterable = texts;
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    Iterator it = iterable.iterator();
    while (it.hasNext()) {
      arrayList.add(encode((String) it.next(), maxLength));
    }
    return arrayList;
  }

  /**
   * Greedy longest-match split. With vocab un, ##aff, ##able, the word unaffable is not whole, so
   * from index 0 the end shrinks until un matches; then ##aff matches from 2 and ##able from 5.
   */
  public final List wordPiece(String word) {
    String str;
    if (word.length() == 0) {
      return CollectionsKt.emptyList();
    }
    if (this.vocab.containsKey(word)) {
      return CollectionsKt.listOf(word);
    }
    List arrayList = new ArrayList();
    int i = 0;
    while (i < word.length()) {
      // greedy longest match; pieces after the first carry the "##" prefix
      int length = word.length();
      while (true) {
        if (length <= i) {
          str = null;
          break;
        }
        String piece = word.substring(i, length);
        Intrinsics.checkNotNullExpressionValue(piece, "substring(...)");
        if (i != 0) {
          piece = "##" + piece;
        }
        if (this.vocab.containsKey(piece)) {
          str = piece;
          break;
        }
        length--;
      }
      // If no prefix at position i is in vocab, the whole word becomes one [UNK] and the pieces
      // already matched are dropped.
      if (str == null) {
        return CollectionsKt.listOf("[UNK]");
      }
      arrayList.add(str);
      // length is the end index of the matched piece, so the next search starts right after it.
      i = length;
    }
    return arrayList;
  }

  /**
   * Trims the text, collapses each whitespace run to one space, and lowercases with Locale.ROOT so
   * the result does not vary with the device locale.
   */
  public final String normalize(String text) {
    return new Regex("\\s+").replace(StringsKt.trim(text).toString(), " ").toLowerCase(Locale.ROOT);
  }

  /**
   * Letters and digits collect in the buffer, and whitespace ends a token. Any other character
   * also ends a token and is kept as its own token only if vocab holds it, so hi, you! gives hi
   * and you, plus the comma and ! only when they are in vocab.
   */
  public final List tokenize(String text) {
    String string;
    ArrayList arrayList = new ArrayList();
    StringBuilder sb = new StringBuilder();
    int length = text.length();
    for (int i = 0; i < length; i++) {
      char ch = text.charAt(i);
      if (CharsKt.isWhitespace(ch)) {
        flushToken(arrayList, sb);
      } else if (19968 <= ch && ch < 40960) {
        // CJK unified ideographs become single-character tokens
        flushToken(arrayList, sb);
        arrayList.add(String.valueOf(ch));
      } else if (Character.isLetterOrDigit(ch)) {
        sb.append(ch);
      } else {
        flushToken(arrayList, sb);
        String symbol = String.valueOf(ch);
        if (this.vocab.containsKey(symbol)) {
          arrayList.add(symbol);
        }
      }
    }
    // Emits a token still buffered at the end of the text.
    flushToken(arrayList, sb);
    Iterable iterable = arrayList;
    ArrayList arrayList2 = new ArrayList();
    for (Object obj : iterable) {
      string = (String) obj;
      if (string.length() > 0) {
        arrayList2.add(obj);
      }
    }
    return arrayList2;
  }

  /**
   * Does nothing on an empty buffer, so a run of separators adds no empty tokens; clearing lets
   * the same builder collect the next token.
   */
  public final void flushToken(List tokens, StringBuilder sb) {
    if (sb.length() > 0) {
      String token = sb.toString();
      Intrinsics.checkNotNullExpressionValue(token, "toString(...)");
      tokens.add(token);
      StringsKt.clear(sb);
    }
  }

  /**
   * Stores the arrays as passed in, and the getters return those same arrays, so changes made to
   * them show in this object.
   */
  public static final class Encoding {
    public final int[] inputIds;
    public final int[] attentionMask;

    public Encoding(int[] inputIds, int[] attentionMask) {
      Intrinsics.checkNotNullParameter(inputIds, "inputIds");
      Intrinsics.checkNotNullParameter(attentionMask, "attentionMask");
      this.inputIds = inputIds;
      this.attentionMask = attentionMask;
    }

    public final int[] getAttentionMask() {
      return this.attentionMask;
    }

    public final int[] getInputIds() {
      return this.inputIds;
    }

    public final int size() {
      return this.inputIds.length;
    }

    /**
     * Compares array contents with Arrays.equals because arrays compare by identity; hashCode uses
     * contents to match.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Encoding)) {
        return false;
      }
      Encoding encoding = (Encoding) other;
      return Arrays.equals(this.inputIds, encoding.inputIds) && Arrays.equals(this.attentionMask, encoding.attentionMask);
    }

    @Override
    public int hashCode() {
      return (Arrays.hashCode(this.inputIds) * 31) + Arrays.hashCode(this.attentionMask);
    }

    @Override
    public String toString() {
      return "Encoding(inputIds=" + Arrays.toString(this.inputIds) + ", attentionMask=" + Arrays.toString(this.attentionMask) + ")";
    }
  }
}
