package app.profile.mapper

interface EntityMapper<I, O> {
  fun toDomain(input: I): O
}
