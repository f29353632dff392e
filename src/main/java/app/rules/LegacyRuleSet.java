/*
 * Holds an ordered, repeated list of LegacyRule messages as a protocol buffers lite message, with
 * static parsing entry points and a nested Builder for edits. The message's own mutators are
 * private, so callers change the contents only through Builder. Each Builder method calls
 * copyOnWrite and then delegates to the matching private method on its working instance. Builders
 * and parsers both start from the shared DEFAULT_INSTANCE, and dynamicMethod answers the library's
 * requests for new instances, builders, field layout and the parser. Every list mutation runs
 * ensureRulesIsMutable first, so an immutable list is copied rather than changed in place.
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

public final class LegacyRuleSet extends GeneratedMessageLite<LegacyRuleSet, LegacyRuleSet.Builder> implements LegacyRuleSetOrBuilder {
  /**
   * Empty message shared by all callers; it is the starting point for every builder and parser and
   * must never be mutated.
   */
  private static final LegacyRuleSet DEFAULT_INSTANCE;
  /**
   * Declared volatile so a thread that reads a non-null value also sees a fully constructed
   * parser; it is written only inside the GET_PARSER branch under the class lock.
   */
  private static volatile Parser<LegacyRuleSet> PARSER;
  /**
   * Wire field number of the repeated rules field.
   */
  public static final int RULES_FIELD_NUMBER = 1;
  /**
   * Backing list; it starts as the shared empty list and is swapped for a mutable copy on the
   * first change.
   */
  private Internal.ProtobufList<LegacyRule> rules_;
  
  /**
   * Runs once at class load; registering lets the library look up the default instance by class.
   */
  static
  {
    LegacyRuleSet defaultInstance = new LegacyRuleSet();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LegacyRuleSet.class, defaultInstance);
  }
  
  private LegacyRuleSet()
  {
    rules_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  private void setRules(int index, LegacyRule legacyRule)
  {
    // Null check: getClass() throws NullPointerException for a null rule before the list is
    // touched, so a null is never stored.
    legacyRule.getClass();
    ensureRulesIsMutable();
    // Replaces an existing element, so index must satisfy 0 <= index < size or the list throws
    // IndexOutOfBoundsException.
    rules_.set(index, legacyRule);
  }
  
  private void addAllRules(Iterable<? extends LegacyRule> values)
  {
    ensureRulesIsMutable();
    // The library adds the elements one by one and rejects a null element with
    // NullPointerException.
    AbstractMessageLite.addAll(values, rules_);
  }
  
  private void addRules(int index, LegacyRule legacyRule)
  {
    legacyRule.getClass();
    ensureRulesIsMutable();
    // Insert position may range from 0 to size inclusive; index equal to size appends, and later
    // elements shift right by one.
    rules_.add(index, legacyRule);
  }
  
  private void addRules(LegacyRule legacyRule)
  {
    legacyRule.getClass();
    ensureRulesIsMutable();
    rules_.add(legacyRule);
  }
  
  private void clearRules()
  {
    // Swaps in the shared empty list instead of clearing in place, so a later add copies it
    // through ensureRulesIsMutable; for example, clearRules then addRules(r) leaves a fresh
    // one-element list.
    rules_ = GeneratedMessageLite.emptyProtobufList();
  }
  
  // Replaces an immutable list with a mutable copy before it is changed.
  private void ensureRulesIsMutable()
  {
    Internal.ProtobufList<LegacyRule> rules = rules_;
    if (!rules.isModifiable()) {
      rules_ = GeneratedMessageLite.mutableCopy(rules);
    }
  }
  
  public static LegacyRuleSet getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static Builder newBuilder()
  {
    // The new builder starts from an empty message.
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static Builder newBuilder(LegacyRuleSet prototype)
  {
    // The builder starts with the prototype's rules, and its changes go to a copy, so the
    // prototype is left unchanged.
    return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }
  
  public static LegacyRuleSet parseDelimitedFrom(InputStream input)
        throws IOException
  {
    // Reads a varint length prefix first, so several messages can be read one after another from
    // the same stream.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LegacyRuleSet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static LegacyRuleSet parseFrom(InputStream input)
        throws IOException
  {
    // Treats the whole remaining stream as a single message.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LegacyRuleSet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static LegacyRuleSet parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static LegacyRuleSet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static LegacyRuleSet parseFrom(ByteString data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static LegacyRuleSet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static LegacyRuleSet parseFrom(CodedInputStream input)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static LegacyRuleSet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static LegacyRuleSet parseFrom(byte[] data)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static LegacyRuleSet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<LegacyRuleSet> parser()
  {
    // Returns the same lazily created parser on every call, through the GET_PARSER branch of
    // dynamicMethod.
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void removeRules(int index)
  {
    ensureRulesIsMutable();
    // Index must be below the current size; later elements shift left by one.
    rules_.remove(index);
  }
  
  @Override
  public LegacyRule getRules(int index)
  {
    return rules_.get(index);
  }
  
  @Override
  public int getRulesCount()
  {
    return rules_.size();
  }
  
  @Override
  public List<LegacyRule> getRulesList()
  {
    // Returns the backing list itself, not a copy.
    return rules_;
  }
  
  public LegacyRuleOrBuilder getRulesOrBuilder(int index)
  {
    // Each stored message already implements the OrBuilder view, so the element is returned as is.
    return rules_.get(index);
  }
  
  public List<? extends LegacyRuleOrBuilder> getRulesOrBuilderList()
  {
    return rules_;
  }
  
  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    // The library calls this for instance creation, field layout and parser access; any request
    // not listed throws UnsupportedOperationException.
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new LegacyRuleSet();
    case NEW_BUILDER: 
      return new Builder();
    case BUILD_MESSAGE_INFO: 
    {
      // Field name and element class tell the library how to read and write rules_; the name must
      // match the field declaration exactly.
      Object[] objects = new Object[] { "rules_", LegacyRule.class };
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Lazily creates the shared parser with double-checked locking.
      Parser<LegacyRuleSet> parser = PARSER;
      if (parser == null)
      {
        synchronized (LegacyRuleSet.class)
        {
          // Re-read under the lock because another thread may have created the parser between the
          // first check and taking the lock.
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LegacyRuleSet>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      // Reports the message as initialized without checking any fields.
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      // Nothing to record, since the initialized state is fixed.
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public static final class Builder
    extends GeneratedMessageLite.Builder<LegacyRuleSet, LegacyRuleSet.Builder>
    implements LegacyRuleSetOrBuilder
  {
    private Builder()
    {
      // The builder works on the default instance until its first change, when copyOnWrite gives
      // it a private copy.
      super(DEFAULT_INSTANCE);
    }
    
    @Override
    public LegacyRule getRules(int index)
    {
      return ((LegacyRuleSet)instance).getRules(index);
    }
    
    @Override
    public int getRulesCount()
    {
      return ((LegacyRuleSet)instance).getRulesCount();
    }
    
    @Override
    public List<LegacyRule> getRulesList()
    {
      // Wrapped read-only so callers cannot change the working list while bypassing copyOnWrite.
      return Collections.unmodifiableList(((LegacyRuleSet)instance).getRulesList());
    }
    
    public Builder addAllRules(Iterable<? extends LegacyRule> values)
    {
      // Copies the working instance first if it is still shared, such as the default instance, so
      // the change never leaks into it.
      copyOnWrite();
      ((LegacyRuleSet)instance).addAllRules(values);
      return this;
    }
    
    public Builder addRules(int index, LegacyRule.LegacyRuleBuilder builderForValue)
    {
      // The given builder is built once, here, and the resulting message is what gets inserted.
      copyOnWrite();
      ((LegacyRuleSet)instance).addRules(index, builderForValue.build());
      return this;
    }
    
    public Builder addRules(int index, LegacyRule legacyRule)
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).addRules(index, legacyRule);
      return this;
    }
    
    public Builder addRules(LegacyRule.LegacyRuleBuilder builderForValue)
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).addRules(builderForValue.build());
      return this;
    }
    
    public Builder addRules(LegacyRule legacyRule)
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).addRules(legacyRule);
      return this;
    }
    
    public Builder clearRules()
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).clearRules();
      return this;
    }
    
    public Builder removeRules(int index)
    {
      // Index must be below getRulesCount(), otherwise IndexOutOfBoundsException is thrown.
      copyOnWrite();
      ((LegacyRuleSet)instance).removeRules(index);
      return this;
    }
    
    public Builder setRules(int index, LegacyRule.LegacyRuleBuilder builderForValue)
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).setRules(index, builderForValue.build());
      return this;
    }
    
    public Builder setRules(int index, LegacyRule legacyRule)
    {
      copyOnWrite();
      ((LegacyRuleSet)instance).setRules(index, legacyRule);
      return this;
    }
  }
}
