/*
 * Connects the five YouthRegistrationHostApi callbacks to incoming platform-channel messages.
 * setUp opens one BasicMessageChannel per callback on the given messenger, each under its own
 * fixed name, and all five share HostApiCodec. For each channel it installs a handler that calls
 * the matching method and replies with a one-element list holding null, or with the three-element
 * list from wrapError if the method throws. Passing a null api clears the handler on all five
 * channels instead, so the same call both registers and unregisters.
 */
package com.prinonia.businessapp.flutter.youthregistration;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;

public abstract class HostApiSetup {
    /**
     * Every channel built in setUp uses this one shared codec instance, which turns tag-128 values
     * in incoming messages back into YouthEvent objects.
     */
    public static MessageCodec<Object> getCodec() {
        return PigeonYouthRegistrationApi.HostApiCodec.INSTANCE;
    }

    /**
     * The five blocks below follow one pattern and differ only in channel name, target method and,
     * for the last, argument unpacking. They are scoped in braces so each can reuse the variable
     * name channel.
     */
    public static void setUp(BinaryMessenger binaryMessenger, PigeonYouthRegistrationApi.YouthRegistrationHostApi api) {
        {
            // Messages are routed by the channel name, so it must match the sender's name
            // character for character. The raw type lets the handler treat the decoded message as
            // a plain Object.
            BasicMessageChannel channel = new BasicMessageChannel(
                    binaryMessenger,
                    "dev.flutter.pigeon.businessapp.YouthRegistrationHostApi.onStartLoading",
                    getCodec()
            );
            if (api != null) {
                // The incoming message is ignored here because onStartLoading takes no arguments.
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList();
                    try {
                        api.onStartLoading();
                        // A null at index 0 marks success. An error reply has three entries
                        // instead, so the receiver can tell the two apart by length.
                        wrapped.add(0, null);
                    } catch (Throwable exception) {
                        // Any Throwable, Errors included, is caught so the sender always gets a
                        // reply. The replacement list holds code, message and details in that
                        // order.
                        wrapped = PigeonYouthRegistrationApi.wrapError(exception);
                    }
                    reply.reply(wrapped);
                });
            } else {
                // Once the handler is removed, messages on this channel are no longer passed to
                // any api registered earlier.
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.businessapp.YouthRegistrationHostApi.onStopLoading", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList<Object>();
                    try {
                        api.onStopLoading();
                        wrapped.add(0, null);
                    } catch (Throwable exception) {
                        wrapped = PigeonYouthRegistrationApi.wrapError(exception);
                    }
                    reply.reply(wrapped);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.businessapp.YouthRegistrationHostApi.onNavigateBackToHome", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList<Object>();
                    try {
                        api.onNavigateBackToHome();
                        wrapped.add(0, null);
                    } catch (Throwable exception) {
                        wrapped = PigeonYouthRegistrationApi.wrapError(exception);
                    }
                    reply.reply(wrapped);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.businessapp.YouthRegistrationHostApi.onNavigateBackFromFirstPage", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList<Object>();
                    try {
                        api.onNavigateBackFromFirstPage();
                        wrapped.add(0, null);
                    } catch (Throwable exception) {
                        wrapped = PigeonYouthRegistrationApi.wrapError(exception);
                    }
                    reply.reply(wrapped);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
        {
            BasicMessageChannel channel =
                    new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.businessapp.YouthRegistrationHostApi.onYouthEventStream", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList<Object>();
                    // Arguments arrive as a list in parameter order. The codec has already rebuilt
                    // element 0 from its tag-128 encoding into a YouthEvent, so only a cast is
                    // needed.
                    ArrayList<Object> args = (ArrayList<Object>) message;
                    PigeonYouthRegistrationApi.YouthEvent eventArg = (PigeonYouthRegistrationApi.YouthEvent) args.get(0);
                    try {
                        api.onYouthEventStream(eventArg);
                        wrapped.add(0, null);
                    } catch (Throwable exception) {
                        wrapped = PigeonYouthRegistrationApi.wrapError(exception);
                    }
                    reply.reply(wrapped);
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
