/*
 * Models an ordered, repeated list of Rule messages as a protocol buffers lite message, offering
 * static parse methods and a nested Builder. Only the Builder can change the contents: each of its
 * mutators calls copyOnWrite, then forwards to the private method of the same name on its working
 * instance. All builders and parsers derive from the shared DEFAULT_INSTANCE, and dynamicMethod
 * serves the library's requests for fresh instances, builders, the field layout and the parser.
 * Mutations always pass through ensureRulesIsMutable, which copies an immutable list before it is
 * altered.
 */
package app.rules;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RuleSet extends GeneratedMessageLite<RuleSet, RuleSet.Builder> implements RuleSetOrBuilder {
  /**
   * Shared empty message used as the base for builders and parsers; nothing may modify it.
   */
  private static final RuleSet DEFAULT_INSTANCE;
  /**
   * Volatile so the double-checked read in GET_PARSER never observes a partly constructed parser.
   */
  private static volatile Parser<RuleSet> PARSER;
  /**
   * Field number used on the wire for the rules list.
   */
  public static final int RULES_FIELD_NUMBER = 1;
  /**
   * Begins as the shared immutable empty list; the first mutation replaces it with a modifiable
   * copy.
   */
  private Internal.ProtobufList<Rule> rules_;
  
  /**
   * Executes once when the class loads and registers the default instance with the library under
   * this class.
   */
  static
  {
    RuleSet defaultInstance = new RuleSet();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RuleSet.class, defaultInstance);
  }
  
  private RuleSet()
  {
    rules_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  private void setRules(int index, Rule rule)
  {
    // getClass() on a null rule throws NullPointerException, stopping before ensureRulesIsMutable
    // or the set runs.
    rule.getClass();
    ensureRulesIsMutable();
    // Overwrites an existing slot; an index outside 0 to size minus one throws
    // IndexOutOfBoundsException.
    rules_.set(index, rule);
  }
  
  private void addAllRules(Iterable<? extends Rule> values)
  {
    ensureRulesIsMutable();
    // Elements are appended in iteration order, and a null element makes the library throw
    // NullPointerException.
    AbstractMessageLite.addAll(values, rules_);
  }
  
  private void addRules(int index, Rule rule)
  {
    rule.getClass();
    ensureRulesIsMutable();
    // Index may equal size, which appends; for example, on a two-element list index 2 adds at the
    // end and index 0 shifts both existing rules right.
    rules_.add(index, rule);
  }
  
  private void addRules(Rule rule)
  {
    rule.getClass();
    ensureRulesIsMutable();
    rules_.add(rule);
  }
  
  private void clearRules()
  {
    // Points back at the shared empty list, which is not modifiable, so the next mutation makes a
    // new copy instead of changing the shared one.
    rules_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  // Replaces an immutable list with a mutable copy before it is changed.
  private void ensureRulesIsMutable()
  {
    Internal.ProtobufList<Rule> rules = rules_;
    if (!rules.isModifiable()) {
      rules_ = GeneratedMessageLite.mutableCopy(rules);
    }
  }
  
  public static RuleSet getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder()
  {
    // Begins from an empty message.
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(RuleSet prototype)
  {
    // Starts with the prototype's rules; edits land in a copy, leaving the prototype untouched.
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static RuleSet parseDelimitedFrom(InputStream input)
        throws IOException
  {
    // Expects a varint length before the message bytes, which allows reading consecutive messages
    // from one stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RuleSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RuleSet parseFrom(InputStream input)
        throws IOException
  {
    // Consumes the remaining stream as one message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RuleSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RuleSet parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static RuleSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static RuleSet parseFrom(ByteString data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static RuleSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static RuleSet parseFrom(CodedInputStream input)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static RuleSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static RuleSet parseFrom(byte[] data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static RuleSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<RuleSet> parser()
  {
    // Each call yields the one parser cached in PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void removeRules(int index)
  {
    ensureRulesIsMutable();
    // Index must be below the current size; later rules move down one position.
    rules_.remove(index);
  }
  
  @Override
  public Rule getRules(int index)
  {
    return rules_.get(index);
  }
  
  @Override
  public int getRulesCount()
  {
    return rules_.size();
  }
  
  @Override
  public List<Rule> getRulesList()
  {
    // The backing list is handed out directly, without copying.
    return rules_;
  }
  
  public RuleOrBuilder getRulesOrBuilder(int index)
  {
    // Rule messages also satisfy RuleOrBuilder, so the stored element is returned unchanged.
    return rules_.get(index);
  }
  
  public List<? extends RuleOrBuilder> getRulesOrBuilderList()
  {
    return rules_;
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    // Dispatch point the library uses for instances, builders, layout and parser; unrecognized
    // requests raise UnsupportedOperationException.
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new RuleSet();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
    {
      // Pairs the field name with its element type; the name has to match the rules_ field or the
      // library cannot reach it.
      Object[] objects = new Object[] { "rules_", Rule.class };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Lazily creates the shared parser with double-checked locking.
      Parser<RuleSet> parser = PARSER;
      if (parser == null)
      {
        synchronized (RuleSet.class)
        {
          // Second check inside the lock covers the case where another thread built the parser
          // first.
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RuleSet>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      // Always answers that the message is initialized, with no field checks.
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      // No state to update, because initialization is never in question.
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<RuleSet, RuleSet.Builder>
    implements RuleSetOrBuilder
  {
    private Builder()
    {
      // Shares the default instance until copyOnWrite makes a private copy at the first edit.
      super(DEFAULT_INSTANCE);
    }
    
    @Override
    public Rule getRules(int index)
    {
      return ((RuleSet)instance).getRules(index);
    }
    
    @Override
    public int getRulesCount()
    {
      return ((RuleSet)instance).getRulesCount();
    }
    
    @Override
    public List<Rule> getRulesList()
    {
      // Read-only wrapper keeps callers from editing the working list without going through
      // copyOnWrite.
      return Collections.unmodifiableList(((RuleSet)instance).getRulesList());
    }
    
    public Builder addAllRules(Iterable<? extends Rule> values)
    {
      // Ensures the working instance is private to this builder before the delegated change, so a
      // shared instance is never altered.
      copyOnWrite();
      ((RuleSet)instance).addAllRules(values);
      return this;
    }
    
    public Builder addRules(int index, Rule.RuleBuilder builderForValue)
    {
      // builderForValue is built at this call, and the built message is inserted.
      copyOnWrite();
      ((RuleSet)instance).addRules(index, builderForValue.build());
      return this;
    }
    
    public Builder addRules(int index, Rule rule)
    {
      copyOnWrite();
      ((RuleSet)instance).addRules(index, rule);
      return this;
    }
    
    public Builder addRules(Rule.RuleBuilder builderForValue)
    {
      copyOnWrite();
      ((RuleSet)instance).addRules(builderForValue.build());
      return this;
    }
    
    public Builder addRules(Rule rule)
    {
      copyOnWrite();
      ((RuleSet)instance).addRules(rule);
      return this;
    }
    
    public Builder clearRules()
    {
      copyOnWrite();
      ((RuleSet)instance).clearRules();
      return this;
    }
    
    public Builder removeRules(int index)
    {
      // An index at or beyond getRulesCount() throws IndexOutOfBoundsException.
      copyOnWrite();
      ((RuleSet)instance).removeRules(index);
      return this;
    }
    
    public Builder setRules(int index, Rule.RuleBuilder builderForValue)
    {
      copyOnWrite();
      ((RuleSet)instance).setRules(index, builderForValue.build());
      return this;
    }
    
    public Builder setRules(int index, Rule rule)
    {
      copyOnWrite();
      ((RuleSet)instance).setRules(index, rule);
      return this;
    }
  }
}
