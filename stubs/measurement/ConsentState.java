// Stand-in for Play services' measurement consent state.
package measurement;

public enum ConsentState {
    UNINITIALIZED, DENIED, GRANTED;

    static ConsentState of(Boolean granted) {
        return granted == null ? UNINITIALIZED : granted ? GRANTED : DENIED;
    }
}
