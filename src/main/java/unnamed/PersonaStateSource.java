package unnamed;

public interface PersonaStateSource {
	Object getStateById(String personaId, Continuation continuation);
}
