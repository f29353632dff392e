package text.parse;

import java.util.Deque;

import t90.y_2;

import w90.k3_2;
import w90.m5_2;

@s90.b_2
final class QueryParser {

  private static final y_2 EMPTY = y_2.p("");

  private static CharSequence reverse2(CharSequence string) {
    return new StringBuilder(string).reverse();
  }

  /**
   * Parse a rule segment - the part of a rule from the current position until the next
   * separator ('&', '?', '!', ':' or ',') or end of string, then any nested segments.
   * Returns the number of characters consumed.
   */
  private static int parseSegment(
      Deque<CharSequence> acc, CharSequence s, int i, k3_2.b_2<String, SegmentType> result) {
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
      String segment = EMPTY.k(acc);
      if (segment.length() > 0) {
        SegmentType category = SegmentType.fromChar(lastSep);
        result.i(segment, category);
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
  static k3_2<String, SegmentType> parse(CharSequence string) {
    k3_2.b_2<String, SegmentType> result = k3_2.b();
    int l = string.length();
    for (int i = 0; i < l; ) {
      // Each top-level segment starts with a fresh deque.
      i += parseSegment(m5_2.d(), string, i, result);
    }
    return result.d();
  }
}
