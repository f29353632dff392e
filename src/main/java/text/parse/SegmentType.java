package text.parse;

/**
 * What a rule segment that QueryParser records is, told by the separator that ends it: ':' or ','
 * for a private rule, '!' or '?' for a registry rule.
 */
enum SegmentType {
  PRIVATE(':', ','),
  REGISTRY('!', '?');

  private final char innerNodeCode;
  private final char leafNodeCode;

  SegmentType(char innerNodeCode, char leafNodeCode) {
    this.innerNodeCode = innerNodeCode;
    this.leafNodeCode = leafNodeCode;
  }

  static SegmentType fromChar(char code) {
    // The two types share no code, so the first match is the only one; any other char throws.
    for (SegmentType value : values()) {
      if (value.innerNodeCode == code || value.leafNodeCode == code) {
        return value;
      }
    }
    throw new IllegalArgumentException("No enum corresponding to given code: " + code);
  }
}
