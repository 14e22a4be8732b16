/*
 * Subclass of Meteor that declares no members and so acts exactly as Meteor does.
 */
package org.zalvetro.starfall.side.client;

import org.zalvetro.starfall.common.Meteor;

public final class CMeteor extends Meteor {

}
