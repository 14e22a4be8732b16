package org.zalvetro.starfall.side.server;

import org.zalvetro.starfall.common.Meteor;

/**
 * Server-side subclass that adds nothing to Meteor beyond its own type.
 */
public final class SMeteor extends Meteor {

}
