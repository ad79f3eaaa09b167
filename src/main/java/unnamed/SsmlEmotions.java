package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility for parsing emotion tags from text and converting to SSML.
 *
 * Supports multiple tag formats:
 * - Bracket tags: [happy], [/happy], [whisper]...[/whisper]
 * - Chinese bracket tags: 【angry】...【/angry】
 */
public final class SsmlEmotions {

    public static final SsmlEmotions INSTANCE = new SsmlEmotions();

    /**
     * Only these names change the emotion state. Matched names are lower-cased first, so "[HAPPY]"
     * counts. Other bracket tags such as "[note]" still match TAG_PATTERN and are removed from the
     * text.
     */
    public static final Set<String> EMOTIONS = new LinkedHashSet<>(Arrays.asList(
            "happy", "sad", "whisper", "angry", "tender", "laugh", "sigh"
    ));
    
    // Pattern to match [emotion] and [/emotion] tags (supports both [] and 【】)
    public static final Pattern TAG_PATTERN = Pattern.compile("[\\[【](/?)(\\w+)[\\]】]");
    
    /**
     * Represents a text segment with its associated emotion.
     */
    public static final class Segment {
        public final String text;
        public final String emotion; // "neutral" if no emotion tag
        
        public Segment(String text, String emotion) {
            this.text = text;
            this.emotion = emotion;
        }
        
        public String getText() {
            return text;
        }
        
        public String getEmotion() {
            return emotion;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Segment)) return false;
            Segment segment = (Segment) o;
            return text.equals(segment.text) && emotion.equals(segment.emotion);
        }
        
        @Override
        public int hashCode() {
            int result = text.hashCode();
            result = 31 * result + emotion.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Segment(text=" + text + ", emotion=" + emotion + ")";
        }
    }

    /**
     * Whitespace test used for trimming and blank checks: Java whitespace plus Unicode space characters.
     */
    private static boolean isWhitespace(char c) {
        // Character.isWhitespace excludes no-break spaces, and isSpaceChar adds them, so a text
        // padded with U+00A0 still trims and counts as blank.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    private static String trimWhitespace(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    /**
     * An empty string counts as blank.
     */
    private static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parse text with emotion tags into segments by emotion.
     * Supports bracket tags [happy], [/happy] and Chinese brackets 【angry】.
     *
     * Example: "[happy]Hello[/happy] [whisper]World[/whisper]"
     * Returns: [Segment("Hello", "happy"), Segment("World", "whisper")]
     *
     * Text without tags is assigned "neutral" emotion.
     *
     * @param text Text with emotion tags
     * @return List of segments with their emotions
     */
    public List<Segment> parseSegments(String text) {
        // Tags do not nest: any known closing tag resets to neutral. "[happy]a[sad]b[/happy]c"
        // gives happy "a", sad "b", neutral "c". The result is never empty; when no non-blank
        // piece exists, it is a single neutral segment of the whole trimmed input.
        List<Segment> segments = new ArrayList<>();
        String currentEmotion = "neutral";
        int lastEnd = 0;
        
        Matcher matcher = TAG_PATTERN.matcher(text);
        while (matcher.find()) {
            // Add text before this tag
            String textBefore = trimWhitespace(text.substring(lastEnd, matcher.start()));
            // Each piece is trimmed and blank pieces are dropped, so the space between two tags
            // never becomes a segment.
            if (!textBefore.isEmpty()) {
                segments.add(new Segment(textBefore, currentEmotion));
            }
            
            boolean isClosing = "/".equals(matcher.group(1));
            String tagName = matcher.group(2).toLowerCase(Locale.ROOT);
            
            if (EMOTIONS.contains(tagName)) {
                if (isClosing) {
                    // Closing tag resets to neutral
                    currentEmotion = "neutral";
                } else {
                    // Opening tag sets emotion
                    currentEmotion = tagName;
                }
            }
            
            lastEnd = matcher.end();
        }
        
        // Add remaining text after last tag
        String remaining = trimWhitespace(text.substring(lastEnd));
        if (!remaining.isEmpty()) {
            segments.add(new Segment(remaining, currentEmotion));
        }
        
        // If no segments found, return whole text as neutral
        return segments.isEmpty()
                ? Collections.singletonList(new Segment(trimWhitespace(text), "neutral"))
                : segments;
    }

    /**
     * Escape XML special characters in text.
     */
    public String escapeXml(String text) {
        // "&" is replaced first so the ampersands of the entities added afterwards are not escaped
        // again.
        return text.replace("&", "&amp;")
                   .replace("<", "&lt;")
                   .replace(">", "&gt;")
                   .replace("\"", "&quot;");
    }

    /**
     * Convert text with emotion tags to SSML format.
     * Converts: "[happy]Hello[/happy] [sad]World[/sad]"
     * To: "<speak><emotion type="happy">Hello</emotion><emotion type="sad">World</emotion></speak>"
     *
     * If text is already wrapped in <speak>, returns it trimmed.
     * If text has no emotion tags, wraps in <speak> without emotion.
     *
     * @param text Text with optional emotion tags
     * @return SSML formatted string
     */
    public String toSsml(String text) {
        String trimmed = trimWhitespace(text);
        
        // Already SSML - return it trimmed
        if (trimmed.regionMatches(true, 0, "<speak>", 0, "<speak>".length())
                && trimmed.regionMatches(true, trimmed.length() - "</speak>".length(), "</speak>", 0, "</speak>".length())) {
            return trimmed;
        }
        
        // Check if text has any emotion tags
        Matcher matcher = TAG_PATTERN.matcher(text);
        if (!matcher.find()) {
            // No emotion tags - wrap in <speak> if not empty
            if (!trimmed.isEmpty()) {
                return "<speak>" + escapeXml(trimmed) + "</speak>";
            }
            // Blank or empty input returns "".
            return trimmed;
        }
        
        // Parse segments and convert to SSML
        List<Segment> segments = parseSegments(text);
        return segmentsToSsml(segments);
    }
    
    /**
     * Convert a list of segments to SSML format.
     */
    public String segmentsToSsml(List<Segment> segments) {
        // An empty list yields "", not "<speak></speak>".
        if (segments.isEmpty()) {
            return "";
        }
        
        // Single neutral segment - no emotion wrapping needed
        if (segments.size() == 1 && "neutral".equals(segments.get(0).getEmotion())) {
            String text = segments.get(0).getText();
            return isBlank(text) ? "" : "<speak>" + escapeXml(text) + "</speak>";
        }
        
        StringBuilder result = new StringBuilder();
        result.append("<speak>");
        
        // Segments are joined with nothing between them, so "Hello" and "World" become
        // "HelloWorld" inside the tags.
        for (Segment segment : segments) {
            String text = segment.getText();
            if (isBlank(text)) {
                continue;
            }
            
            if ("neutral".equals(segment.getEmotion())) {
                result.append(escapeXml(text));
            } else {
                result.append("<emotion type=\"")
                      .append(segment.getEmotion())
                      .append("\">")
                      .append(escapeXml(text))
                      .append("</emotion>");
            }
        }
        
        result.append("</speak>");
        return result.toString();
    }

    /**
     * Strip all SSML tags and return plain text.
     * Removes <speak> and <emotion> tags while preserving text content.
     *
     * @param text Text potentially containing SSML
     * @return Plain text without SSML tags
     */
    public String stripSsml(String text) {
        // Remove <speak> tags
        String result = Pattern.compile("</?speak[^>]*>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(text).replaceAll("");
        // Remove <emotion> tags
        result = Pattern.compile("</?emotion[^>]*>", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE)
                .matcher(result).replaceAll("");
        // Unescape XML entities
        result = result.replace("&quot;", "\"")
                       .replace("&gt;", ">")
                       .replace("&lt;", "<")
                       .replace("&amp;", "&");
        return trimWhitespace(result);
    }

    /**
     * Strip bracket tags from text and return plain text.
     * Removes all [tag] and [/tag] tags, emotion or not.
     *
     * Example: "[happy]Hello[/happy] [sad]World[/sad]" → "Hello World"
     *
     * @param text Text with emotion tags
     * @return Plain text without emotion tags
     */
    public String stripTags(String text) {
        // Every bracket tag is removed, but whitespace between tags stays. Only the ends are
        // trimmed, giving "Hello World" in the example above.
        return trimWhitespace(TAG_PATTERN.matcher(text).replaceAll(""));
    }

    /**
     * Result of converting text with open emotion tags to SSML.
     * Contains the SSML string and any emotions that are still open.
     */
    public static final class SsmlWithOpenEmotionsResult {
        private final String ssml;
        private final List<String> openEmotions;

        public SsmlWithOpenEmotionsResult(String ssml, List<String> openEmotions) {
            this.ssml = ssml;
            // The list is held as given. toSsmlWithOpenEmotions always passes a fresh copy.
            this.openEmotions = openEmotions;
        }

        public String getSsml() {
            return ssml;
        }

        public List<String> getOpenEmotions() {
            return openEmotions;
        }
    }

    /**
     * Convert text to SSML, reopening the emotions left open by earlier chunks.
     * The SSML of each chunk closes all of its emotion tags; the emotions still
     * open at the end of the text are returned for the next chunk.
     *
     * Use this for streaming TTS where text chunks are sent incrementally.
     *
     * @param text Text with optional emotion tags
     * @param currentEmotionStack Current stack of open emotions (may be empty)
     * @return Result with SSML string and updated emotion stack
     */
    public SsmlWithOpenEmotionsResult toSsmlWithOpenEmotions(
            String text,
            List<String> currentEmotionStack
    ) {
        // The caller's stack is copied, never modified. Index 0 is the outermost emotion.
        List<String> openEmotions = new ArrayList<>(currentEmotionStack);
        StringBuilder result = new StringBuilder();
        result.append("<speak>");

        // Re-open any inherited emotions from previous chunks
        for (String emotion : openEmotions) {
            result.append("<emotion type=\"").append(emotion).append("\">");
        }

        // Parse and process text with emotion tags
        int lastEnd = 0;
        Matcher matcher = TAG_PATTERN.matcher(text);

        while (matcher.find()) {
            // Add text before this tag
            String textBefore = text.substring(lastEnd, matcher.start());
            // Blank pieces are skipped, but non-blank pieces keep their surrounding whitespace,
            // unlike parseSegments.
            if (!isBlank(textBefore)) {
                result.append(escapeXml(textBefore));
            }

            boolean isClosing = "/".equals(matcher.group(1));
            String tagName = matcher.group(2).toLowerCase(Locale.ROOT);

            if (EMOTIONS.contains(tagName)) {
                if (isClosing) {
                    // Closing tag - remove from open emotions and close in SSML
                    if (!openEmotions.isEmpty() && openEmotions.get(openEmotions.size() - 1).equals(tagName)) {
                        openEmotions.remove(openEmotions.size() - 1);
                        result.append("</emotion>");
                    }
                } else {
                    // Opening tag - add to open emotions stack
                    openEmotions.add(tagName);
                    result.append("<emotion type=\"").append(tagName).append("\">");
                }
            }

            lastEnd = matcher.end();
        }

        // Add remaining text after last tag
        String remainingText = text.substring(lastEnd);
        if (!isBlank(remainingText)) {
            result.append(escapeXml(remainingText));
        }

        // Close the emotions still open in this chunk's SSML
        for (int i = openEmotions.size() - 1; i >= 0; i--) {
            result.append("</emotion>");
        }

        result.append("</speak>");

        return new SsmlWithOpenEmotionsResult(result.toString(), new ArrayList<>(openEmotions));
    }
}
