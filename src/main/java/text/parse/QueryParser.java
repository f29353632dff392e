package text.parse;

import java.util.Deque;

import com.google.common.base.Joiner;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

@com.google.common.annotations.GwtCompatible
final class QueryParser {

  private static final Joiner EMPTY = Joiner.on("");

  private static CharSequence reverse2(CharSequence string) {
    return new StringBuilder(string).reverse();
  }

  /**
   * Parse a rule segment - the part of a rule from the current position until the next
   * separator ('&', '?', '!', ':' or ',') or end of string, then any nested segments.
   * Returns the number of characters consumed.
   */
  private static int parseSegment(
      Deque<CharSequence> acc, CharSequence s, int i, ImmutableMap.Builder<String, SegmentType> result) {
    int l = s.length();
    int initialIndex = i;
    char lastSep = '\0';
    while (i < l) {
      char c = s.charAt(i);
      if ((c == '&')
          || (c == '?')
          || (c == '!')
          || (c == ':')
          || (c == ',')) {
        lastSep = c;
        break;
      }
      i++;
    }
    // The deque holds the reversed text of each enclosing level. The entry pushed here is popped
    // before returning, so sibling segments never see it.
    acc.push(reverse2(s.subSequence(initialIndex, i)));
    // '&' only separates and never records a result. An empty joined segment is not recorded
    // either.
    if ((lastSep == '!') || (lastSep == '?') || (lastSep == ':') || (lastSep == ',')) {
      String segment = EMPTY.join(acc);
      if (segment.length() > 0) {
        SegmentType category = SegmentType.fromChar(lastSep);
        result.put(segment, category);
      }
    }
    // Steps past the separator. At the end of the string this goes one past l, and the caller's i
    // < l check absorbs that.
    i++;
    // Parse nested segments
    if ((lastSep != '?') && (lastSep != ',')) {
      while (i < l) {
        final int count = parseSegment(acc, s, i, result);
        i += count;
        if ((s.charAt(i) == '?') || (s.charAt(i) == ',')) {
          i++;
          break;
        }
      }
    }
    acc.pop();
    return i - initialIndex;
  }

  /** Parse a rule string into its components. */
  static ImmutableMap<String, SegmentType> parse(CharSequence string) {
    ImmutableMap.Builder<String, SegmentType> result = ImmutableMap.builder();
    int l = string.length();
    for (int i = 0; i < l; ) {
      // Each top-level segment starts with a fresh deque.
      i += parseSegment(Queues.newArrayDeque(), string, i, result);
    }
    return result.buildOrThrow();
  }
}
