package jv.project;

import jv.objectGui.PsMethodMenu;

/**
* Menu of any geometry.
*/
public class PgGeometry_Menu extends PsMethodMenu {
}
