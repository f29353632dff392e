package tables;

/**
 * One entry of the key material tables that KeyMaterialSpec holds.
 */
public class TableEntry {
}
