package app.category.usecase

import app.category.repository.CategoryRepository

/**
 * Returns whatever the repository returns, unchanged. No caching or filtering happens here.
 */
class GetCategoryUseCase(private val categoryRepository: CategoryRepository) {
    fun getCategories() = categoryRepository.getCategories()
}
